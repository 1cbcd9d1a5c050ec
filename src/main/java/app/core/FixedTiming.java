/*
 * A ClockTiming whose getTime always returns the time given at construction.
 */
package app.core;

public final class FixedTiming implements ClockTiming {
    public final long time;

    public FixedTiming(long time) {
        this.time = time;
    }

    @Override
    public long getTime() {
        return this.time;
    }
}
