package app.core;

/**
 * A color packed into a long (Compose's Color layout: sRGB ARGB in the high 32 bits, color space
 * id in the low 6 bits).
 */
public final class ColorValue {
    private ColorValue() {
    }

    public static boolean areEqual(long a, long b) {
        return a == b;
    }
}
