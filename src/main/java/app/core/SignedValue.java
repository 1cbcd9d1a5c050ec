package app.core;

/** A magnitude with its sign kept apart. */
public final class SignedValue {
    public final boolean negative;
    public final long value;

    public SignedValue(boolean negative, long value) {
        this.negative = negative;
        this.value = value;
    }
}
