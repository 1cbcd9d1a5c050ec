/*
 * Pairs a listener with a Handler bound to the main looper, created at construction, for posting
 * work onto the main thread.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadDispatcher {
    public final Handler mainHandler;
    public final MainThreadListener listener;

    public MainThreadDispatcher(final MainThreadListener listener) {
        super();
        this.listener = listener;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }
}
