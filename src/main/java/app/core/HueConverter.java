/*
 * Converts a packed ARGB colour to OKLCH by removing the sRGB gamma, taking the linear channels
 * through the Oklab matrices, and turning the a and b axes into chroma and hue.
 */
package app.core;

/** sRGB colour to OKLCH. */
public final class HueConverter {
    private HueConverter() {
    }

    /** The OKLCH form of an ARGB colour (alpha ignored); hue in degrees 0..360. */
    public static ColorCalculator hueOf(int argb) {
        // The red, green and blue bytes sit at bits 16, 8 and 0, and each is scaled to 0..1 before
        // gamma is removed.
        double r = LinearRgbConverter.decodeGamma(((argb >> 16) & 0xFF) / 255.0);
        double g = LinearRgbConverter.decodeGamma(((argb >> 8) & 0xFF) / 255.0);
        double b = LinearRgbConverter.decodeGamma((argb & 0xFF) / 255.0);
        double l = Math.cbrt(0.4122214708 * r + 0.5363325363 * g + 0.0514459929 * b);
        double m = Math.cbrt(0.2119034982 * r + 0.6806995451 * g + 0.1073969566 * b);
        double s = Math.cbrt(0.0883024619 * r + 0.2817188376 * g + 0.6299787005 * b);
        double lightness = 0.2104542553 * l + 0.7936177850 * m - 0.0040720468 * s;
        double a = 1.9779984951 * l - 2.4285922050 * m + 0.4505937099 * s;
        double bb = 0.0259040371 * l + 0.7827717662 * m - 0.8086757660 * s;
        // atan2 gives -180..180 degrees, so negative results are shifted up by 360, e.g. -90
        // becomes 270.
        double hue = Math.toDegrees(Math.atan2(bb, a));
        if (hue < 0.0) {
            hue += 360.0;
        }
        // Lightness is clamped to 0..1 and chroma is capped at 0.37, while hue passes through
        // unchanged.
        return new ColorCalculator(Math.min(1.0, Math.max(0.0, lightness)), Math.min(0.37, Math.sqrt(a * a + bb * bb)), hue);
    }
}
