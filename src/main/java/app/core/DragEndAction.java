package app.core;

/** Ends the drag on each node it visits (Compose onEnded lambda copy; kind 12 is the drag end). */
public final class DragEndAction implements DragStep {
    public final int kind;
    public final TaggedHolder event;

    public DragEndAction(int kind, TaggedHolder event) {
        this.kind = kind;
        this.event = event;
    }

    @Override
    public TraversalResult perform(DragTracker node) {
        node.end(this.event);
        return TraversalResult.ContinueTraversal;
    }
}
