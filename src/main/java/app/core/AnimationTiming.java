/*
 * Reads the millisecond length of a Durations value as a long.
 */
package app.core;

public final class AnimationTiming {
    public static long durationOf(Durations duration) {
        return duration.millis;
    }
}
