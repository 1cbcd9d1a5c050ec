package app.core;

public final class ColorInterpolator {
    /** Packs an sRGB ARGB int into a colour value. */
    public static long toColorLong(int argb) {
        return ((long) argb) << 32;
    }

    /** Packs an ARGB value held in a long. */
    public static long fromArgb(long argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }

    /** Blends two colours channel by channel; t is clamped to 0..1. */
    public static long interpolate(long from, long to, float t) {
        float f = Math.max(0.0f, Math.min(1.0f, t));
        int a = (int) (from >>> 32);
        int b = (int) (to >>> 32);
        int result = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int ca = (a >>> shift) & 255;
            int cb = (b >>> shift) & 255;
            result |= Math.round(ca + (cb - ca) * f) << shift;
        }
        return toColorLong(result);
    }
}
