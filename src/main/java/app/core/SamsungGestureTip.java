package app.core;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

/** The Samsung recent-apps gesture tip; once dismissed it is not shown again. */
public final class SamsungGestureTip {
    public final SharedPreferences prefs;

    public SamsungGestureTip(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** On a Samsung device the home screen shows the tip (ActionDispatcher2 3) until it is dismissed. */
    public static LauncherDialog offer(Activity activity) {
        SamsungGestureTip tip = new SamsungGestureTip(PreferenceManager.getDefaultSharedPreferences(activity));
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER) && !tip.isDismissed() ? DialogBuilder.present(activity, new ActionDispatcher2(3, tip)) : null;
    }

    public final boolean isDismissed() {
        return this.prefs.getBoolean("dralalio.launcher.key.SAMSUNG_GESTURE_TIP_DISMISSED", false);
    }

    public final void dismiss() {
        ExceptionFactory.putBoolean(this.prefs, "dralalio.launcher.key.SAMSUNG_GESTURE_TIP_DISMISSED", true);
    }
}
