package app.core;

/**
 * Writes a state: 4 the seek start position, 5 the seeking flag, 6 a dispose step clearing the
 * scene, 7 the scrim's finish listener (playback shows once the scrim is gone).
 */
public final class StateUpdater implements Action {
    public final MutableValue state;
    public final int kind;

    public StateUpdater(MutableValue state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 6:
                return (Runnable) () -> this.state.setValue(null);
            case 7:
                this.state.setValue(((Number) value).floatValue() == 0.0f);
                break;
            default:
                this.state.setValue(value);
        }
        return UnitValue.INSTANCE;
    }
}
