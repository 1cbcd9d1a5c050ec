package app.core;

import android.content.Context;

/** Shows its content in the context it is bound to. */
public final class Presenter {
    public Context context;

    public final void bind(Context context) {
        this.context = context;
    }
}
