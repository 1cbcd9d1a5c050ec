/*
 * Converts an int or long amount of a TimeUnit to milliseconds. For example, 2 SECONDS gives 2000,
 * and overflow saturates at the long limits.
 */
package app.core;

import java.util.concurrent.TimeUnit;

/**
 * Durations as milliseconds.
 */
public final class DurationConversions {
    private DurationConversions() {
    }

    public static long durationOf(int value, TimeUnit unit) {
        return unit.toMillis(value);
    }

    public static long durationOfLong(long value, TimeUnit unit) {
        return unit.toMillis(value);
    }
}
