package app.core;

/** The value an editor shows. */
public final class EditorState {
    public final MutableValueState state = new MutableValueState(null);
}
