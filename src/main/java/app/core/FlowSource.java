package app.core;

/** A stream's current value as a state. */
public final class FlowSource extends ObservableValue<Object> {
    public final ValueStream stream;

    public FlowSource(ValueStream stream) {
        super(null);
        this.stream = stream;
    }

    @Override
    public Object getValue() {
        return this.stream.getValue();
    }
}
