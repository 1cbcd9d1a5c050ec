package app.core;

/** A single observable value. */
public final class ValueState {
    private Object value;

    public ValueState(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        return this.value;
    }

    public final void setValue(Object value) {
        this.value = value;
    }
}
