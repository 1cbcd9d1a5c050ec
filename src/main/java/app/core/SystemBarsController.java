package app.core;

import android.view.View;

/** Keeps the view whose window the system bars are controlled for. */
public final class SystemBarsController implements ViewTargetHolder {
    public View target;

    @Override
    public final void setTarget(View target) {
        this.target = target;
    }
}
