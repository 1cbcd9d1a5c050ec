package app.core;

/** A state whose current value can be read as a snapshot. */
public interface StateHolder {
    StateSnapshot snapshot();

    default void addListener(Object listener, boolean notifyNow) {
    }

    default ProState getState() {
        return (ProState) this.snapshot().value;
    }
}
