package app.core;

public final class DensityUtils {
    private DensityUtils() {
    }

    /** Rounds to the nearest int, clamped to the int range; NaN is rejected. */
    public static int toInt(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, Math.round(value)));
    }
}
