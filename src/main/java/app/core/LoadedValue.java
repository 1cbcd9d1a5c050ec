package app.core;

/** A loaded set of values. */
public final class LoadedValue {
    public final Object values;

    public LoadedValue(Object values) {
        this.values = values;
    }
}
