package app.core;

/** Gives the current state of a flow. */
public interface SetupStateHolder {
    SetupState getState();
}
