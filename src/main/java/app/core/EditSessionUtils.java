package app.core;

public final class EditSessionUtils {
    private EditSessionUtils() {
    }

    /** Binds the session to the editor it edits. */
    public static void attach(EditSession session, EditorState target) {
        session.attached = target;
    }
}
