/*
 * Result of a palette load: the palette, its version, and the wallpaper ids before and after the
 * load, all fixed at construction.
 */
package app.core;

import dralalio.launcher.theming.WallpaperColorPalette;

public final class WallpaperPaletteResult {
  public final WallpaperColorPalette palette;
  public final int version;
  public final int oldWallpaperId;
  public final int newWallpaperId;

  public WallpaperPaletteResult(WallpaperColorPalette palette, int version, int oldWallpaperId, int newWallpaperId) {
    this.palette = palette;
    this.version = version;
    this.oldWallpaperId = oldWallpaperId;
    this.newWallpaperId = newWallpaperId;
  }
}
