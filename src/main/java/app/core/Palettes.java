package app.core;

import android.content.Context;

import dralalio.launcher.theming.WallpaperColorPalette;

public final class Palettes {
    private Palettes() {
    }

    /** The automatic theme colour: the system accent where Material You exists, else the wallpaper's primary. */
    public static int defaultColor(Context context, WallpaperColorPalette palette) {
        return FlagConstants.materialYou ? context.getResources().getColor(android.R.color.system_accent1_500, null) : palette.primary;
    }
}
