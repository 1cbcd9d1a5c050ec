package dralalio.launcher.theming;

/** The wallpaper's main colours (WallpaperColors): primary, and secondary/tertiary when it has them. */
public final class WallpaperColorPalette {
    public final int primary;
    public final Integer secondary;
    public final Integer tertiary;

    public WallpaperColorPalette(int primary, Integer secondary, Integer tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }
}
