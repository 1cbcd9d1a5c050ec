package app.core;

/** The value an editor shows. */
public final class EditorState {
    public final ValueState state = new ValueState(null);
}
