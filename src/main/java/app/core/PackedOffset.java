/*
 * Packs two floats into one long and unpacks them again.
 */
package app.core;

/** Offset with x and y floats packed into one long (x in the high half). */
public class PackedOffset {
    public final long value;

    public PackedOffset(long value) {
        this.value = value;
    }

    public static long pack(float x, float y) {
        // Masking y's bits stops sign extension from overwriting x. For example, pack(1f, 2f)
        // gives 0x3F800000_40000000.
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public static float x(long packed) {
        // The shift brings x's bits down, and the int cast drops the rest.
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float y(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    public static boolean isEqual(long a, long b) {
        // The comparison is bitwise, so 0f and -0f differ.
        return a == b;
    }

    public static long plus(long a, long b) {
        return pack(x(a) + x(b), y(a) + y(b));
    }

    public static String format(long packed) {
        return "Offset(" + x(packed) + ", " + y(packed) + ")";
    }
}
