package app.core;

import android.view.View;

/** Keeps the screen on while the video plays; restores the flag when disposed. */
public final class ViewFlagEffect implements Action {
    public final View view;
    public final boolean stopped;
    public final int kind;

    public ViewFlagEffect(View view, boolean stopped, int kind) {
        this.view = view;
        this.stopped = stopped;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        if (this.view == null) {
            return null;
        }
        boolean previous = this.view.getKeepScreenOn();
        this.view.setKeepScreenOn(!this.stopped);
        return (Runnable) () -> this.view.setKeepScreenOn(previous);
    }
}
