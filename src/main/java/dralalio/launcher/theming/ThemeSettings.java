package dralalio.launcher.theming;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.core.IndexedFunction;

import dralalio.launcher.R;

import java.util.Arrays;

/** Theme choices read by the settings sheets. */
public final class ThemeSettings {
    /** Dark theme uses pure black. */
    public boolean blackAsDark;
    /** 0 default, 1 light, 2 dark. */
    public int darkMode;

    public final int getDarkMode() {
        return this.darkMode;
    }

    /**
     * The look the predefined theme picks (IndexedFunction.KEY_THEME, an entry of
     * R.array.predefined_themes: light, dark, black); with none picked it follows the system.
     */
    public static ThemeSettings fromPreferences(Context context) {
        ThemeSettings settings = new ThemeSettings();
        String theme = PreferenceManager.getDefaultSharedPreferences(context).getString(IndexedFunction.KEY_THEME, null);
        int index = Arrays.asList(context.getResources().getStringArray(R.array.predefined_themes)).indexOf(theme);
        settings.darkMode = index == 0 ? 1 : index > 0 ? 2 : 0;
        settings.blackAsDark = index == 2;
        return settings;
    }

    /**
     * Gives the screen this look: its night mode (a change recreates it) and, for black as dark, a
     * black window.
     */
    public final void apply(AppCompatActivity activity) {
        activity.getDelegate().setLocalNightMode(this.darkMode == 1 ? AppCompatDelegate.MODE_NIGHT_NO : this.darkMode == 2 ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        activity.getWindow().setBackgroundDrawableResource(this.blackAsDark ? android.R.color.black : R.color.background);
    }

    /**
     * Stores this look as the predefined theme it stands for (none for the default). Black as dark
     * is kept only with dark mode, the one theme that has it.
     */
    public final void save(Context context) {
        String[] themes = context.getResources().getStringArray(R.array.predefined_themes);
        android.content.SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        if (this.darkMode == 0) {
            editor.remove(IndexedFunction.KEY_THEME);
        } else {
            editor.putString(IndexedFunction.KEY_THEME, themes[this.darkMode == 1 ? 0 : this.blackAsDark ? 2 : 1]);
        }
        editor.apply();
    }
}
