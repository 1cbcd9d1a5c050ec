package app.core;

/**
 * A color packed into a long (Compose's Color layout: sRGB ARGB in the high 32 bits, color space
 * id in the low 6 bits).
 */
public final class ColorValue {
    public static boolean areEqual(long a, long b) {
        return a == b;
    }
    /** No colour given. */
    public static final long UNSPECIFIED = 16L;
    public static final ColorCompanion Companion = new ColorCompanion();
    public final long value;
    /** The low 24-bit and high 8-bit parts, for a value packed from two parts. */
    public final int low;
    public final int high;

    public ColorValue(long value) {
        this.value = value;
        this.low = (int) (value & 0xFFFFFF);
        this.high = (int) (value >>> 24);
    }

    public ColorValue(int low, int high) {
        this(((long) high << 24) | (low & 0xFFFFFFL));
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ColorValue && ((ColorValue) other).value == this.value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }
    public static final int stability = 0;

    /** The colour with its alpha replaced. */
    public static long withAlpha(long color, float alpha) {
        long a = Math.round(Math.max(0.0f, Math.min(1.0f, alpha)) * 255.0f);
        return (color & 0x00FFFFFFFFFFFFFFL) | (a << 56);
    }

    public static String format(long value) {
        int argb = (int) (value >>> 32);
        return "Color(" + (((argb >> 16) & 255) / 255f) + ", " + (((argb >> 8) & 255) / 255f) + ", " + ((argb & 255) / 255f) + ", " + ((argb >>> 24) / 255f) + ", sRGB IEC61966-2.1)";
    }
}
