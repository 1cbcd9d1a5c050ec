package app.core;

/** Applies state updates in order. */
public interface StateStore {
    void update(StateUpdate update);
}
