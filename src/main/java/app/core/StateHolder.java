package app.core;

/** A source whose current permission state can be read. */
public interface StateHolder extends StateSource {
    PermissionState getState();

    /** The pro screen is offered while pro is not active. */
    default boolean shouldShowProScreen() {
        return !this.getState().active;
    }

    /** Tells the listener about state changes; notifyNow tells it the current state at once. */
    default void addListener(Object listener, boolean notifyNow) {
    }
}
