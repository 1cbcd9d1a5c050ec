package app.core;

import android.content.SharedPreferences;

/** Whether usage analytics may be collected; stored in preferences, on by default, and passed to the analytics service. */
public final class AnalyticsSettings {
    public static final String KEY = "dralalio.launcher.key.ANALYTICS";
    public final SharedPreferences preferences;

    public AnalyticsSettings(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean isEnabled() {
        return this.preferences.getBoolean(KEY, true);
    }
}
