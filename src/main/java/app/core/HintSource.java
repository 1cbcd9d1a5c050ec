package app.core;

import android.content.Context;

/** Where search hints come from: the context and the hint style. */
public final class HintSource {
    public final Context context;
    public final int style;

    public HintSource(Context context, int style) {
        this.context = context;
        this.style = style;
    }
}
