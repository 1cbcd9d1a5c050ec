package app.core;

/** A source whose current permission state can be read. */
public interface StateHolder extends StateSource {
    PermissionState getState();
}
