package app.core;

/** A source whose current permission state can be read. */
public interface StateHolder extends StateSource {
    PermissionState getState();

    /** Tells the listener about state changes; notifyNow tells it the current state at once. */
    default void addListener(Object listener, boolean notifyNow) {
    }
}
