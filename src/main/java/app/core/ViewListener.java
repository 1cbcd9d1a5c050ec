/*
 * Binds a one-argument callback to a fixed view; each onChanged call invokes the callback with
 * that view and returns its result.
 */
package app.core;

import android.view.View;
import kotlin.jvm.functions.Function1;

/** Calls the callback with its view. */
public final class ViewListener {
    public final Function1 callback;
    public final View view;

    public ViewListener(Function1 callback, View view) {
        this.callback = callback;
        this.view = view;
    }

    public final Object onChanged() {
        return this.callback.invoke(this.view);
    }
}
