/*
 * Routes Android drag events to one root DragTracker built in the constructor, switching on the
 * standard DragEvent action codes. Drag start and drag end run an action over the root tracker,
 * then dispatch pending work only when that action asks traversal to continue. Location, drop,
 * enter and exit go straight to the root tracker. The dragTrackers set is reset after a start and
 * emptied after an end.
 */
package app.core;

import android.view.DragEvent;
import android.view.View;

import androidx.collection.ArraySet;

import kotlin.jvm.internal.Ref;

public final class DragListener implements View.OnDragListener, DragActions {
    public final DragTracker dragTracker;
    /**
     * Trackers involved in a drag: each is reset after a start and the whole set is cleared after
     * an end, so no entry carries over from one drag to the next.
     */
    public final ArraySet dragTrackers;
    public final DragEventRouter dropRouter;

    public DragListener() {
        DragTracker rootTracker = new DragTracker();
        rootTracker.size = 0L;
        dragTracker = rootTracker;
        dragTrackers = new ArraySet(0);
        dropRouter = new DragEventRouter(this);
    }

    @Override
    public final boolean onDrag(View view, DragEvent event) {
        // Every action and tracker callback below gets this same wrapper, so they all see one
        // event object.
        TaggedHolder dragEvent = new TaggedHolder(12, event);
        int action = event.getAction();
        DragTracker tracker = this.dragTracker;
        TraversalResult continueTraversal = TraversalResult.ContinueTraversal;
        ArraySet dragTrackerList = this.dragTrackers;

        switch (action) {
            // ACTION_DRAG_STARTED: the return value tells the platform whether this listener wants
            // the rest of the drag. It is whatever DropAction wrote into outcome during traversal,
            // and false if nothing set it.
            case 1: {
                Ref.BooleanRef outcome = new Ref.BooleanRef();
                DropAction dropAction = new DropAction(dragEvent, tracker, outcome);
                TraversalResult result = dropAction.perform(tracker);
                // Pending dispatch runs only when the root action asks to keep traversing; any
                // other result skips it.
                if (result == continueTraversal) {
                    DragDispatcher.dispatchPending(tracker, dropAction);
                }
                boolean consumed = outcome.element;
                DragTrackerIterator it = new DragTrackerIterator(dragTrackerList);
                while (it.hasNext()) {
                    Object object = it.next();
                    ((DragTracker) object).reset();
                }
                return consumed;
            }
            case 2: {
                tracker.onDragLocation(dragEvent);
                return false;
            }
            // ACTION_DROP: only this case and the start case can return true.
            case 3: {
                return tracker.onDrop();
            }
            case 4: {
                DragEndAction endAction = new DragEndAction(12, dragEvent);
                TraversalResult result = endAction.perform(tracker);
                if (result == continueTraversal) {
                    DragDispatcher.dispatchPending(tracker, endAction);
                }
                // ACTION_DRAG_ENDED: emptying the set after the end action means the next start
                // begins with no tracked entries.
                dragTrackerList.clear();
                return false;
            }
            case 5: {
                tracker.onDragEntered();
                return false;
            }
            case 6: {
                tracker.onDragExited();
                return false;
            }
            default:
                return false;
        }
    }
}
