package dralalio.launcher.theming;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.core.FlagConstants;
import app.core.IndexedFunction;
import app.core.ThemeUtils;

import dralalio.launcher.R;

import java.util.Arrays;

/** Theme choices read by the settings sheets. */
public final class ThemeSettings {
    public static final String KEY_BLACK_AS_DARK = "dralalio.launcher.key.BLACK_AS_DARK";
    public static final String KEY_PREFER_HYBRID_MODE = "dralalio.launcher.key.PREFER_HYBRID_MODE";
    /** Dark theme uses pure black. */
    public boolean blackAsDark;
    /**
     * 0 default (follows the system), 1 light, 2 dark, 3 system and wallpaper (dark when either is
     * dark): the chooser's modes (DarkModeOption.mode), the default aside.
     */
    public int darkMode;

    public final int getDarkMode() {
        return this.darkMode;
    }

    /**
     * The look the predefined theme picks (IndexedFunction.KEY_THEME, an entry of
     * R.array.predefined_themes: light, dark, black); with none picked it follows the system, or the
     * system and the wallpaper. Black as dark is stored on its own too.
     */
    public static ThemeSettings fromPreferences(Context context) {
        ThemeSettings settings = new ThemeSettings();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String theme = prefs.getString(IndexedFunction.KEY_THEME, null);
        int index = Arrays.asList(context.getResources().getStringArray(R.array.predefined_themes)).indexOf(theme);
        settings.darkMode = index == 0 ? 1 : index > 0 ? 2 : prefs.getBoolean(KEY_PREFER_HYBRID_MODE, false) ? 3 : 0;
        settings.blackAsDark = index == 2 || prefs.getBoolean(KEY_BLACK_AS_DARK, false);
        return settings;
    }

    /**
     * Gives the screen this look: its night mode (a change recreates it) and, for black as dark
     * while the look is dark, a black window.
     */
    public final void apply(AppCompatActivity activity) {
        WallpaperColors wallpaper = this.darkMode == 3 && FlagConstants.HYBRID_SUPPORTED ? WallpaperManager.getInstance(activity).getWallpaperColors(WallpaperManager.FLAG_SYSTEM) : null;
        boolean darkWallpaper = wallpaper != null && wallpaper.getPrimaryColor().luminance() < 0.5f;
        activity.getDelegate().setLocalNightMode(this.darkMode == 1 ? AppCompatDelegate.MODE_NIGHT_NO : this.darkMode == 2 || darkWallpaper ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        boolean dark = this.darkMode == 2 || darkWallpaper || this.darkMode != 1 && ThemeUtils.isNightMode(activity.getApplicationContext());
        activity.getWindow().setBackgroundDrawableResource(this.blackAsDark && dark ? android.R.color.black : R.color.background);
    }

    /**
     * Stores this look as the predefined theme it stands for (none for the default and for system
     * and wallpaper, which has its own key), and black as dark on its own.
     */
    public final void save(Context context) {
        String[] themes = context.getResources().getStringArray(R.array.predefined_themes);
        android.content.SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        if (this.darkMode == 0 || this.darkMode == 3) {
            editor.remove(IndexedFunction.KEY_THEME);
        } else {
            editor.putString(IndexedFunction.KEY_THEME, themes[this.darkMode == 1 ? 0 : this.blackAsDark ? 2 : 1]);
        }
        editor.putBoolean(KEY_PREFER_HYBRID_MODE, this.darkMode == 3).putBoolean(KEY_BLACK_AS_DARK, this.blackAsDark).apply();
    }
}
