/*
 * Builder over a LevelTimestamp message. Each setter calls ensureMutable before it writes to the
 * target, then returns the builder so that calls can be chained.
 */
package app.core;

public final class LevelTimestampBuilder extends BaseHandler {
    public LevelTimestampBuilder(LevelTimestamp defaultInstance) {
        super(defaultInstance);
    }

    public final LevelTimestampBuilder setLevel(int value) {
        ensureMutable();
        ((LevelTimestamp) this.target).setLevel(value);
        return this;
    }

    public final LevelTimestampBuilder setTimestampMillis(long value) {
        ensureMutable();
        ((LevelTimestamp) this.target).setTimestampMillis(value);
        return this;
    }
}
