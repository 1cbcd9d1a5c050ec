package app.core;

import android.view.View;

/** Undoes a view effect when it leaves. Kind 3: the screen no longer has to stay on. */
public final class ViewCleanup implements Runnable {
    public final int kind;
    public final View view;

    public ViewCleanup(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        this.dispose();
    }

    public final void dispose() {
        if (this.kind == 3) {
            this.view.setKeepScreenOn(false);
        }
    }
}
