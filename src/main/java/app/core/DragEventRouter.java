package app.core;

/** The element that puts the manager's root tracker into the tree (Compose DragAndDropManager modifier copy). */
public final class DragEventRouter {
    public final DragListener manager;

    public DragEventRouter(DragListener manager) {
        this.manager = manager;
    }

    /** Attaches the root tracker and the trackers under it to the manager and gives the root. */
    public DragTracker create() {
        DragTracker root = this.manager.dragTracker;
        root.attach(this.manager);
        return root;
    }
}
