package app.core;

/** Wallpaper component of the dependency module. */
public final class WallpaperComponent {
}
