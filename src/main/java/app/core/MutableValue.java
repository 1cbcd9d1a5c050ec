package app.core;

/** A state value that can be set. */
public final class MutableValue extends ObservableValue<Object> {
    public MutableValue(Object value) {
        super(value);
    }
}
