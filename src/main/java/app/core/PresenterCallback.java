package app.core;

import android.view.View;

/** What a presenter does for an event: kind 2 hides the view the event came from. */
public final class PresenterCallback {
    public final int kind;

    public PresenterCallback(int kind) {
        this.kind = kind;
    }

    public final void onEvent(View view) {
        if (this.kind == 2) {
            view.setVisibility(View.GONE);
        }
    }
}
