package app.core;

/** Durations in milliseconds. */
public final class Timing {
    private Timing() {
    }

    /** A duration of value units: unit 1 is milliseconds, 2 is seconds. */
    public static long create(int unit, long value) {
        return unit == 2 ? value * 1000L : value;
    }

    public static long scale(long duration, float factor) {
        return Math.round(duration * (double) factor);
    }
}
