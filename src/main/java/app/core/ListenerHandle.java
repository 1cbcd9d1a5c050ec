package app.core;

import android.view.View;

/** A registered listener, reporting its callback's events for the view it is attached to. */
public final class ListenerHandle {
    public final PresenterCallback callback;
    public View view;

    public ListenerHandle(PresenterCallback callback) {
        this.callback = callback;
    }

    public final void attach(View view) {
        this.view = view;
    }
}
