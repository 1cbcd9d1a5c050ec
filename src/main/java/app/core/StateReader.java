/*
 * A Provider that returns the current value of an ObservableValue.
 */
package app.core;

/** Reads a state (kinds 1 to 4). */
public final class StateReader implements Provider {
    public final ObservableValue state;
    public final int kind;

    public StateReader(ObservableValue state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Each get reads the value afresh, and the kind does not change the result.
        return this.state.getValue();
    }
}
