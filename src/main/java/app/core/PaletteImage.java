/*
 * Samples a bitmap's pixels at a small size for palette extraction.
 */
package app.core;

import android.graphics.Bitmap;
import android.util.Size;

/** The pixels of a wallpaper image, scaled down to at most 112 px on the long side. */
public final class PaletteImage {
  public static final int MAX_SIDE = 112;
  public final int width;
  public final int height;
  public final int[] pixels;

  public PaletteImage(int width, int height, int[] pixels) {
    this.width = width;
    this.height = height;
    this.pixels = pixels;
  }

  public static Size scaledSize(int width, int height) {
    int longest = Math.max(width, height);
    // Images whose longest side is at most 112 px keep their size.
    if (longest <= MAX_SIDE) {
      return new Size(width, height);
    }
    float scale = MAX_SIDE / (float) longest;
    // Each side scales by the same factor and is at least 1. For example, 1080×2400 becomes
    // 50×112.
    return new Size(Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)));
  }

  public static PaletteImage fromBitmap(Bitmap bitmap) {
    Size size = scaledSize(bitmap.getWidth(), bitmap.getHeight());
    // The bitmap is reused when the size is unchanged; otherwise a filtered, scaled copy is made.
    Bitmap scaled = size.getWidth() == bitmap.getWidth() && size.getHeight() == bitmap.getHeight()
        ? bitmap : Bitmap.createScaledBitmap(bitmap, size.getWidth(), size.getHeight(), true);
    int[] pixels = new int[size.getWidth() * size.getHeight()];
    // With the stride equal to the width, the pixels are stored row-major with no gaps.
    scaled.getPixels(pixels, 0, size.getWidth(), 0, 0, size.getWidth(), size.getHeight());
    return new PaletteImage(size.getWidth(), size.getHeight(), pixels);
  }
}
