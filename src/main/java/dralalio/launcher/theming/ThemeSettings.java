package dralalio.launcher.theming;

import android.content.SharedPreferences;

/** Theme choices read by the settings sheets. */
public final class ThemeSettings {
    public static final String KEY_DARK_MODE = "dralalio.launcher.key.DARK_MODE";
    public static final String KEY_BLACK_AS_DARK = "dralalio.launcher.key.BLACK_AS_DARK";
    /** Dark theme uses pure black. */
    public boolean blackAsDark;
    /** 0 default, 1 light, 2 dark. */
    public int darkMode;
    /** Where the choices are stored; null keeps them in memory only. */
    public SharedPreferences prefs;

    public final int getDarkMode() {
        return this.darkMode;
    }

    /** The stored choices. */
    public static ThemeSettings read(SharedPreferences prefs) {
        ThemeSettings settings = new ThemeSettings();
        settings.prefs = prefs;
        settings.darkMode = prefs.getInt(KEY_DARK_MODE, 0);
        settings.blackAsDark = prefs.getBoolean(KEY_BLACK_AS_DARK, false);
        return settings;
    }

    public final void save() {
        if (this.prefs != null) {
            this.prefs.edit().putInt(KEY_DARK_MODE, this.darkMode).putBoolean(KEY_BLACK_AS_DARK, this.blackAsDark).apply();
        }
    }
}
