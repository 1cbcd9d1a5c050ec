/*
 * A Handler bound to the looper passed in, adding nothing to Handler itself.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler extends Handler {
    public MainHandler(Looper looper) {
        super(looper);
    }
}
