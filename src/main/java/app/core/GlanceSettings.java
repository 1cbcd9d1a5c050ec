/*
 * Reads and writes the show-battery flag in the given SharedPreferences under one key, reading
 * false when the key was never set. The preview factory and icon slot are kept as fields but are
 * not read by these methods.
 */
package app.core;

import android.content.SharedPreferences;

/** At-a-glance settings: whether the battery level is shown, and what showing it needs. */
public final class GlanceSettings {
    public final SharedPreferences preferences;
    public final PreviewFactory previewFactory;
    public final IconSlot iconSlot;

    public GlanceSettings(SharedPreferences preferences, PreviewFactory previewFactory, IconSlot iconSlot) {
        this.preferences = preferences;
        this.previewFactory = previewFactory;
        this.iconSlot = iconSlot;
    }

    public final boolean isBatteryShown() {
        return this.preferences.getBoolean("dralalio.launcher.key.SHOW_BATTERY", false);
    }

    public final void setBatteryShown(boolean shown) {
        // apply() updates the in-memory value at once and writes to disk in the background, so a
        // following isBatteryShown already sees the new value.
        this.preferences.edit().putBoolean("dralalio.launcher.key.SHOW_BATTERY", shown).apply();
    }
}
