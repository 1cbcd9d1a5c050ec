/*
 * Turns a wallpaper colour mode number into its label text from the context's string resources.
 */
package app.core;

import android.content.Context;
import dralalio.launcher.R;

public final class WallpaperColorModeFormatter {
    public final Context context;
    public final ThemeController theme;

    public WallpaperColorModeFormatter(Context context, ThemeController theme) {
        this.context = context;
        this.theme = theme;
    }

    public final CharSequence getLabel(int mode) {
        // 1 picks light and 2 dark; anything else, including 0 and negative values, picks auto.
        int res = mode == 1 ? R.string.wallpaper_color_mode_light : mode == 2 ? R.string.wallpaper_color_mode_dark
            : R.string.wallpaper_color_mode_auto;
        return this.context.getText(res);
    }
}
