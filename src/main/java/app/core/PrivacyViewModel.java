/*
 * Stores the user's privacy choices in one preferences edit and applies the analytics choice to
 * collection at once.
 */
package app.core;

import android.content.SharedPreferences;
import java.util.List;

/** The privacy choices: advertising consent and functional analytics, and the vendors shown. */
public final class PrivacyViewModel {
    public final SharedPreferences preferences;
    public final List<String> vendors;

    public PrivacyViewModel(SharedPreferences preferences, List<String> vendors) {
        this.preferences = preferences;
        this.vendors = vendors;
    }

    public final void save(boolean consent, boolean analytics) {
        // All three keys go in one edit, and the settings-set flag is stored as true whichever way
        // the choices went.
        this.preferences.edit()
            .putBoolean("dralalio.launcher.key.CONSENT", consent)
            .putBoolean(AnalyticsSettings.KEY, analytics)
            .putBoolean("dralalio.launcher.key.PRIVACY_SETTINGS_SET", true)
            .apply();
        // Collection is switched right after apply(), without waiting for the disk write.
        AnalyticsEvents.setAnalyticsCollectionEnabled(analytics);
    }

    public final void acceptAll() {
        save(true, true);
    }

    public final void refuseAll() {
        save(false, false);
    }
}
