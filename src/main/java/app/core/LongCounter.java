/*
 * A mutable long holder, so a count can be changed through a shared reference.
 */
package app.core;

public final class LongCounter {
    public long value;

    public LongCounter(long value) {
        this.value = value;
    }
}
