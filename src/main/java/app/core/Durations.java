package app.core;

public final class Durations {
    private Durations() {
    }

    /** The duration in milliseconds. */
    public static long of(long amount, TimeUnitKind unit) {
        return unit.unit.toMillis(amount);
    }
}
