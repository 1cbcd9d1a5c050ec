package app.core;

/** Animation lengths in milliseconds; of() converts an amount of a unit to milliseconds. */
public enum Durations {
    MEDIUM(300L);

    public final long millis;

    Durations(long millis) {
        this.millis = millis;
    }

    /** The duration in milliseconds. */
    public static long of(long amount, TimeUnitKind unit) {
        return unit.unit.toMillis(amount);
    }

    /** An amount of the scale in milliseconds. */
    public static long fromLong(long amount, DurationScale scale) {
        return scale.unit.toMillis(amount);
    }

    public static long fromInt(int amount, DurationScale scale) {
        return scale.unit.toMillis(amount);
    }
}
