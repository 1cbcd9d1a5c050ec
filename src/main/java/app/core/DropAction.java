package app.core;

import kotlin.jvm.internal.Ref;

/**
 * Offers a drag start to each node: an attached node that accepts it is registered with the root's
 * manager and marks the outcome (Compose acceptDragAndDropTransfer lambda copy).
 */
public final class DropAction implements DragStep {
    public final TaggedHolder startEvent;
    public final DragTracker root;
    public final Ref.BooleanRef outcome;

    public DropAction(TaggedHolder startEvent, DragTracker root, Ref.BooleanRef outcome) {
        this.startEvent = startEvent;
        this.root = root;
        this.outcome = outcome;
    }

    @Override
    public TraversalResult perform(DragTracker node) {
        if (node.manager == null) {
            return TraversalResult.SkipSubtreeAndContinueTraversal;
        }
        if (node.accept(this.startEvent)) {
            this.root.manager.dragTrackers.add(node);
            this.outcome.element = true;
        }
        return TraversalResult.ContinueTraversal;
    }
}
