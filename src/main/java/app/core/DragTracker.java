package app.core;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * A node of the drag-and-drop tree (Compose DragAndDropNode copy). It takes a drag when startCheck
 * answers true for the start event and follows that drag until it ends. A node without manager is
 * not attached and takes no drag.
 */
public class DragTracker {
    public long size;
    public DragListener manager;
    public Function1 startCheck;
    public final ArrayList<DragTracker> children = new ArrayList<>();
    public boolean accepted;
    public boolean entered;
    public TaggedHolder lastEvent;

    public final void attach(DragListener manager) {
        this.manager = manager;
        for (DragTracker child : this.children) {
            child.attach(manager);
        }
    }

    public final boolean accept(TaggedHolder startEvent) {
        this.accepted = this.startCheck != null && Boolean.TRUE.equals(this.startCheck.invoke(startEvent));
        return this.accepted;
    }

    public void reset() {
        this.entered = false;
        this.lastEvent = null;
    }

    public void onDragEntered() {
        this.entered = true;
        for (DragTracker child : this.children) {
            if (child.accepted) {
                child.onDragEntered();
            }
        }
    }

    public void onDragExited() {
        this.entered = false;
        for (DragTracker child : this.children) {
            if (child.accepted) {
                child.onDragExited();
            }
        }
    }

    public void onDragLocation(TaggedHolder event) {
        this.lastEvent = event;
        for (DragTracker child : this.children) {
            if (child.accepted) {
                child.onDragLocation(event);
            }
        }
    }

    /** True when this node or one under it took the drag and the drag is inside it. */
    public boolean onDrop() {
        boolean dropped = this.accepted && this.entered;
        for (DragTracker child : this.children) {
            if (child.onDrop()) {
                dropped = true;
            }
        }
        return dropped;
    }

    public void end(TaggedHolder event) {
        this.lastEvent = event;
        this.accepted = false;
        this.entered = false;
    }
}
