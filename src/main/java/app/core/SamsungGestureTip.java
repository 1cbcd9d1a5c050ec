package app.core;

import android.content.SharedPreferences;

/** The Samsung recent-apps gesture tip; once dismissed it is not shown again. */
public final class SamsungGestureTip {
    public final SharedPreferences prefs;

    public SamsungGestureTip(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public final boolean isDismissed() {
        return this.prefs.getBoolean("dralalio.launcher.key.SAMSUNG_GESTURE_TIP_DISMISSED", false);
    }

    public final void dismiss() {
        ExceptionFactory.putBoolean(this.prefs, "dralalio.launcher.key.SAMSUNG_GESTURE_TIP_DISMISSED", true);
    }
}
