package app.core;

/** One editing pass over a value: its state, whether it is being edited, and who hears changes. */
public final class EditSession {
    public final ValueState valueState;
    public final MutableValueState editingState = new MutableValueState(Boolean.FALSE);
    public final ChangeListener changeListener;
    public EditorState attached;

    public EditSession(ValueState valueState, ChangeListener changeListener) {
        this.valueState = valueState;
        this.changeListener = changeListener;
    }

    public interface ChangeListener {
        void notifyChanged();
    }
}
