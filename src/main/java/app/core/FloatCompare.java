package app.core;

/**
 * Dp values (density-independent pixels) held as plain floats.
 */
public final class FloatCompare {
    public final float value;

    /** A boxed Dp value. */
    public FloatCompare(float value) {
        this.value = value;
    }

    public static boolean areEqual(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    public static String format(float dp) {
        if (Float.isNaN(dp)) {
            return "Dp.Unspecified";
        }
        return dp + ".dp";
    }
}
