package app.core;

/** One visit of a drag traversal: acts on the node and tells the traversal how to go on. */
public interface DragStep {
    TraversalResult perform(DragTracker node);
}
