package app.core;

/** A value that changes over time; getValue gives the current one. */
public final class AnimatedValue {
    private Object value;

    public AnimatedValue(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        return this.value;
    }

    public final void setValue(Object value) {
        this.value = value;
    }
}
