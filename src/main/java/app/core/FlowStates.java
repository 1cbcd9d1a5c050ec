package app.core;

public final class FlowStates {
    /** The stream's current value as a state (read at each composition). */
    public static ObservableValue collect(FlowSource source, SlotComposer composer) {
        return source;
    }
}
