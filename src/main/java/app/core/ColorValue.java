package app.core;

/** Packed colour values (ARGB in the high 32 bits, colour-space id in the low 6 bits). */
public final class ColorValue {
    public static final int stability = 0;

    private ColorValue() {
    }

    public static String format(long value) {
        int argb = (int) (value >>> 32);
        return "Color(" + (((argb >> 16) & 255) / 255f) + ", " + (((argb >> 8) & 255) / 255f) + ", " + ((argb & 255) / 255f) + ", " + ((argb >>> 24) / 255f) + ", sRGB IEC61966-2.1)";
    }
}
