/*
 * Shifts a ClockTiming by a fixed offset: getTime returns the wrapped time plus offset, so a
 * wrapped 1000 with offset 250 gives 1250.
 */
package app.core;

public final class OffsetWrapper implements ClockTiming {
    public final long offset;
    public final ClockTiming timing;

    public OffsetWrapper(long offset, ClockTiming timing) {
        this.offset = offset;
        this.timing = timing;
    }

    @Override
    public long getTime() {
        return this.timing.getTime() + this.offset;
    }
}
