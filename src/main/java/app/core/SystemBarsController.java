package app.core;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import dralalio.launcher.ui.SystemBarsActivity;

import java.util.function.IntConsumer;

/**
 * Keeps the view whose window the system bars are controlled for, and applies the activity's bar
 * flags to that window: bit 1 hides the status bar, bit 2 shows the navigation bar (without it all
 * system bars are hidden).
 */
public final class SystemBarsController implements ViewTargetHolder, IntConsumer {
    public final SystemBarsActivity activity;
    public View target;

    public SystemBarsController(SystemBarsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void setTarget(View target) {
        this.target = target;
    }

    @Override
    public final void accept(int flags) {
        SystemBarsActivity activity = this.activity;
        activity.isInputLocked = (flags & 1) != 0;
        activity.isBarsVisible = (flags & 2) != 0;
        Window window = activity.getWindow();
        View view = this.target != null ? this.target : window.getDecorView();
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, view);
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        if (activity.isBarsVisible) {
            controller.show(WindowInsetsCompat.Type.navigationBars());
        } else {
            controller.hide(WindowInsetsCompat.Type.systemBars());
        }
        if (activity.isInputLocked || !activity.isBarsVisible) {
            controller.hide(WindowInsetsCompat.Type.statusBars());
        } else {
            controller.show(WindowInsetsCompat.Type.statusBars());
        }
    }
}
