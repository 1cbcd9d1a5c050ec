package app.core;

public final class OffsetWrapper implements Timing {
    public final long offset;
    public final Timing timing;

    public OffsetWrapper(long offset, Timing timing) {
        this.offset = offset;
        this.timing = timing;
    }

    @Override
    public long getTime() {
        return this.timing.getTime() + this.offset;
    }
}
