package app.core;

/** Key of a font chooser row. */
public final class WallpaperColorModeKey {
    public static final WallpaperColorModeKey INSTANCE = new WallpaperColorModeKey();

    private WallpaperColorModeKey() {
    }
}
