package dralalio.launcher.theming;

/**
 * The wallpaper's main colours (WallpaperColors): primary, and secondary/tertiary when it has them;
 * or the colours taken from the wallpaper image: the dominant and the average colour.
 */
public final class WallpaperColorPalette {
    public final int primary;
    public final Integer secondary;
    public final Integer tertiary;
    public final int dominantColor;
    public final int averageColor;

    public WallpaperColorPalette(int primary, Integer secondary, Integer tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.dominantColor = primary;
        this.averageColor = primary;
    }

    public WallpaperColorPalette(int dominantColor, int averageColor) {
        this.primary = dominantColor;
        this.secondary = null;
        this.tertiary = null;
        this.dominantColor = dominantColor;
        this.averageColor = averageColor;
    }
}
