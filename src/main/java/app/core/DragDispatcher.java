package app.core;

/** Walks a tracker's descendants depth first (Compose traverseDescendants copy). */
public final class DragDispatcher {
    /** A child whose step answers SkipSubtreeAndContinueTraversal keeps the step from its own children. */
    public static void dispatchPending(DragTracker node, DragStep step) {
        for (DragTracker child : node.children) {
            if (step.perform(child) == TraversalResult.ContinueTraversal) {
                dispatchPending(child, step);
            }
        }
    }
}
