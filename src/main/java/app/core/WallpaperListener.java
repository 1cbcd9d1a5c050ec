package app.core;

import dralalio.launcher.theming.wallpapers.WallpaperInfo;

/** Told when a wallpaper from the collection was set, or failed to. */
public interface WallpaperListener {
    void onWallpaperApplied(WallpaperInfo info, boolean success);
}
