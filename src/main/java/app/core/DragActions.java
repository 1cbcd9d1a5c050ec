package app.core;

/** The drag-and-drop manager role (Compose DragAndDropManager copy). */
public interface DragActions {
}
