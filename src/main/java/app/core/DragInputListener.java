package app.core;

/** Drag input listener of the dependency module (FlowStepDispatcher step 13; the first-commit DragListener, a drag-and-drop manager, is another thing). */
public final class DragInputListener {
}
