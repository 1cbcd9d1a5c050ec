/*
 * Finds a wallpaper image's dominant and average colours.
 */
package app.core;

import dralalio.launcher.theming.WallpaperColorPalette;

import java.util.HashMap;
import java.util.Map;

public final class PaletteExtractor {
  private PaletteExtractor() {
  }

  /** The most frequent colour (4 bits a channel) and the average colour of the image. */
  public static WallpaperColorPalette extract(PaletteImage image) {
    HashMap<Integer, Integer> counts = new HashMap<>();
    long r = 0;
    long g = 0;
    long b = 0;
    for (int pixel : image.pixels) {
      // The 0xF0F0F0 mask keeps the top 4 bits of each channel and drops alpha, so close shades
      // count as one colour.
      counts.merge(pixel & 0xF0F0F0, 1, Integer::sum);
      r += (pixel >> 16) & 0xFF;
      g += (pixel >> 8) & 0xFF;
      b += pixel & 0xFF;
    }
    // n is at least 1, so an empty image does not divide by zero. It then yields opaque black for
    // both colours.
    int n = Math.max(1, image.pixels.length);
    int dominant = 0;
    int best = -1;
    for (Map.Entry<Integer, Integer> e : counts.entrySet()) {
      // Because the comparison is strict, a tie keeps the first colour in HashMap order.
      if (e.getValue() > best) {
        best = e.getValue();
        dominant = e.getKey();
      }
    }
    int average = 0xFF000000 | (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
    // The high nibbles are copied into the low ones, so 0xA0B0C0 becomes 0xAABBCC. The result is
    // made opaque.
    return new WallpaperColorPalette(0xFF000000 | dominant | (dominant >> 4 & 0x0F0F0F), average);
  }
}
