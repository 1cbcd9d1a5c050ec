package dralalio.launcher.theming;

/** Colours taken from the wallpaper: the dominant and the average colour. */
public final class WallpaperColorPalette {
  public final int dominantColor;
  public final int averageColor;

  public WallpaperColorPalette(int dominantColor, int averageColor) {
    this.dominantColor = dominantColor;
    this.averageColor = averageColor;
  }
}
