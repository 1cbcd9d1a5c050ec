/*
 * Holds one value behind the ValueState interface. setValue replaces it and getValue returns the
 * latest, with no locking and no change notification.
 */
package app.core;

/** A value state that can be set. */
public final class MutableValueState implements ValueState {
    private Object value;

    public MutableValueState(Object value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    public final void setValue(Object value) {
        this.value = value;
    }
}
