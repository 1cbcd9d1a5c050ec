package app.core;

/** A result given back as it is. */
public final class FixedResult {
    public final Object value;

    public FixedResult(Object value) {
        this.value = value;
    }
}
