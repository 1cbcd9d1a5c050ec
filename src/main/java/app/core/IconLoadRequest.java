/*
 * Bundles an offset, a Context and an untyped extra value for one icon load.
 */
package app.core;

import android.content.Context;

public final class IconLoadRequest {
    public final int offset;
    public final Context context;
    public final Object extra;

    public IconLoadRequest(int offset, Context context, Object extra) {
        this.offset = offset;
        this.context = context;
        this.extra = extra;
    }
}
