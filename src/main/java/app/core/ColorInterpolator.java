package app.core;

public final class ColorInterpolator {
    /** Packs an sRGB ARGB int into a colour value. */
    public static long toColorLong(int argb) {
        return ((long) argb) << 32;
    }
}
