/*
 * Bundles what the global settings sheet works with: a LabelProvider built from the context and
 * theme settings, the system UI controller, and four boolean preferences. All four preferences
 * share the same SharedPreferences and differ only in their key; each is given false as its third
 * argument.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.niagarald.SystemUiController;
import dralalio.launcher.theming.ThemeSettings;

/** What the global settings sheet shows and changes. */
public final class GlobalSettingsController {
    public final Context context;
    /**
     * Typed as Object, so callers must cast to use the label provider or the controller.
     */
    public final Object darkModeLabels;
    public final Object systemUi;
    public final BooleanPref hideStatusBarPref, hideAlphabetPref, hideFavoritesLabelsPref, dimWallpaperPref;

    public GlobalSettingsController(Context context, SharedPreferences prefs, ThemeSettings themeSettings, SystemUiController systemUi) {
        this.context = context;
        this.darkModeLabels = new LabelProvider(context, themeSettings);
        this.systemUi = systemUi;
        this.hideStatusBarPref = new BooleanPref(prefs, "dralalio.launcher.key.HIDE_STATUS_BAR", false);
        this.hideAlphabetPref = new BooleanPref(prefs, "dralalio.launcher.key.HIDE_ALPHABET", false);
        this.hideFavoritesLabelsPref = new BooleanPref(prefs, "dralalio.launcher.key.HIDE_FAVORITES_LABELS", false);
        this.dimWallpaperPref = new BooleanPref(prefs, "dralalio.launcher.key.DIM_WALLPAPER", false);
    }
}
