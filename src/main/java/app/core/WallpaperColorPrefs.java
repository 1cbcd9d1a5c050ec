/*
 * Stores the wallpaper colour mode as one int preference with default 0; IntPref reads and writes
 * that key in the given SharedPreferences.
 */
package app.core;

import android.content.SharedPreferences;

/** How text is coloured over the wallpaper: 0 follows the theme, 1 light, 2 dark. */
public final class WallpaperColorPrefs {
    public final IntPref colorMode;

    public WallpaperColorPrefs(SharedPreferences preferences) {
        this.colorMode = new IntPref(preferences, "dralalio.launcher.key.WALLPAPER_COLOR_MODE", 0);
    }

    public static final class IntPref {
        public final SharedPreferences preferences;
        public final String key;
        public final int defaultValue;

        public IntPref(SharedPreferences preferences, String key, int defaultValue) {
            this.preferences = preferences;
            this.key = key;
            this.defaultValue = defaultValue;
        }

        /**
         * Returns the stored int boxed as an Object, or the default when the key is absent; getInt
         * throws ClassCastException if the key holds another type.
         */
        public final Object read() {
            return this.preferences.getInt(this.key, this.defaultValue);
        }

        public final void write(int value) {
            // apply() updates memory at once and writes to disk in the background, so an immediate
            // read sees the new value.
            this.preferences.edit().putInt(this.key, value).apply();
        }
    }
}
