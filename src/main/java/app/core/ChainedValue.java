package app.core;

/** A value that combines with the next one into a chain, in order. */
public final class ChainedValue {
    public final Object value;
    public final ChainedValue next;

    public ChainedValue(Object value, ChainedValue next) {
        this.value = value;
        this.next = next;
    }

    /** This chain followed by other; combining with null gives this chain. */
    public final ChainedValue combine(ChainedValue other) {
        if (other == null) {
            return this;
        }
        return new ChainedValue(this.value, this.next != null ? this.next.combine(other) : other);
    }
}
