package app.core;

import android.view.View;

/** Undoes a view effect when it leaves. Kind 3: the screen no longer has to stay on. */
public final class ViewCleanup {
    public final int kind;
    public final View view;

    public ViewCleanup(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    public final void dispose() {
        if (this.kind == 3) {
            this.view.setKeepScreenOn(false);
        }
    }
}
