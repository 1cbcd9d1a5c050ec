package app.core;

public final class ColorText {
    private ColorText() {
    }

    /**
     * Text of a packed color as Color(red, green, blue, alpha, color space), components 0..1.
     */
    public static String describe(long color) {
        if ((color & 63L) != 0L) {
            return "Color(0x" + Long.toHexString(color) + ")";
        }
        int argb = (int) (color >>> 32);
        return "Color(" + (((argb >> 16) & 255) / 255.0f) + ", " + (((argb >> 8) & 255) / 255.0f) + ", "
                + ((argb & 255) / 255.0f) + ", " + (((argb >>> 24) & 255) / 255.0f) + ", sRGB IEC61966-2.1)";
    }
}
