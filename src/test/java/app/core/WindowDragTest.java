/*
 * Tests for drag routing through the DragListener taken from Koin's root scope, and for window
 * layout updates through WindowLayoutAdapter. The drag tests add DragTracker children whose
 * startCheck accepts only drags whose local state is "icon". They feed DragEvents either through a
 * View or straight into onDrag. dropRouter.create() must be called before a drag start is
 * accepted, and the second test shows refusal without it. FoldComponent stands in for the device's
 * WindowLayoutComponent, so a layout value can be pushed by hand to the registered consumer.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.window.extensions.layout.WindowLayoutComponent;

import dralalio.launcher.ui.HomeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import kotlin.jvm.internal.Reflection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.core.qualifier.Qualifier;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.DragEventBuilder;

@RunWith(RobolectricTestRunner.class)
public class WindowDragTest {
    private HomeActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static DragEvent drag(int action, Object localState) {
        return DragEventBuilder.newBuilder().setAction(action).setLocalState(localState).build();
    }

    /**
     * The check unwraps the TaggedHolder it is given to reach the DragEvent. A tracker built with
     * takes false refuses every drag.
     */
    private static DragTracker tracker(boolean takes) {
        DragTracker t = new DragTracker();
        t.startCheck = e -> takes && "icon".equals(((DragEvent) ((TaggedHolder) e).value).getLocalState());
        return t;
    }

    /**
     * Resolves DragListener from Koin's global root scope by its Kotlin class, with no qualifier
     * and no parameters.
     */
    private DragListener moduleDragListener() {
        return (DragListener) GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()
                .get(Reflection.getOrCreateKotlinClass(DragListener.class), (Qualifier) null, null);
    }

    @Test
    public void viewDragGoesToTheTrackersThatTookItUntilItEnds() {
        DragListener listener = moduleDragListener();
        DragTracker taker = tracker(true);
        DragTracker refuser = tracker(false);
        listener.dragTracker.children.add(taker);
        listener.dragTracker.children.add(refuser);
        listener.dropRouter.create();
        View view = new View(activity);
        view.setOnDragListener(listener);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);

        // Only the tracker whose check accepts the start is kept in dragTrackers.
        assertTrue(view.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_STARTED, "icon")));
        assertEquals(1, listener.dragTrackers.size());
        assertTrue(listener.dragTrackers.contains(taker));
        view.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_ENTERED, "icon"));
        DragEvent location = drag(DragEvent.ACTION_DRAG_LOCATION, "icon");
        view.dispatchDragEvent(location);
        // Location events reach the tracker that took the drag. The refusing tracker never
        // receives an event.
        assertEquals(location, taker.lastEvent.value);
        assertNull(refuser.lastEvent);
        assertTrue(view.dispatchDragEvent(drag(DragEvent.ACTION_DROP, "icon")));

        view.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_ENDED, "icon"));
        assertFalse(taker.accepted);
        // The end of the drag clears the taker's accepted flag and empties the list of active
        // trackers.
        assertEquals(0, listener.dragTrackers.size());
    }

    @Test
    public void dragIsRefusedByUnattachedTreesAndOtherPayloads() {
        DragListener unattached = moduleDragListener();
        unattached.dragTracker.children.add(tracker(true));
        // Without dropRouter.create() a start is refused even when a tracker would accept it, and
        // no tracker is kept.
        assertFalse(unattached.onDrag(null, drag(DragEvent.ACTION_DRAG_STARTED, "icon")));
        assertEquals(0, unattached.dragTrackers.size());

        DragListener attached = moduleDragListener();
        DragTracker taker = tracker(true);
        attached.dragTracker.children.add(taker);
        attached.dropRouter.create();
        // A "text" payload fails every tracker's check, so the start, enter and drop are all
        // refused and the taker is never marked entered.
        assertFalse(attached.onDrag(null, drag(DragEvent.ACTION_DRAG_STARTED, "text")));
        attached.onDrag(null, drag(DragEvent.ACTION_DRAG_ENTERED, "text"));
        assertFalse(attached.onDrag(null, drag(DragEvent.ACTION_DROP, "text")));
        assertFalse(taker.entered);
    }

    @Test
    public void startingDragResetsTrackersLeftFromTheLastDrag() {
        DragListener listener = moduleDragListener();
        DragTracker taker = tracker(true);
        listener.dragTracker.children.add(taker);
        listener.dropRouter.create();
        listener.onDrag(null, drag(DragEvent.ACTION_DRAG_STARTED, "icon"));
        listener.onDrag(null, drag(DragEvent.ACTION_DRAG_ENTERED, "icon"));
        // No end came: the next start finds the tracker still listed and resets it.
        listener.onDrag(null, drag(DragEvent.ACTION_DRAG_STARTED, "icon"));
        assertFalse(taker.entered);
        // After the reset the drop is refused, even though a start came just before it.
        assertFalse(listener.onDrag(null, drag(DragEvent.ACTION_DROP, "icon")));
    }

    /** A device's layout component that keeps one listener. */
    public static final class FoldComponent implements WindowLayoutComponent {
        /**
         * Holds a single consumer. Adding a new one replaces the old one.
         */
        public Consumer listener;

        @Override
        public void addWindowLayoutInfoListener(Activity activity, Consumer consumer) {
            this.listener = consumer;
        }

        @Override
        public void removeWindowLayoutInfoListener(Consumer consumer) {
            // A consumer is cleared only when it is the same reference as the one held, so
            // removing any other consumer leaves it in place.
            if (this.listener == consumer) {
                this.listener = null;
            }
        }
    }

    @Test
    public void windowLayoutInfoReachesTheSubscriberUntilRemoved() throws Exception {
        FoldComponent component = new FoldComponent();
        // The adapter wraps the component together with a LauncherHelper built with this test's
        // class loader.
        WindowLayoutAdapter backend = new WindowLayoutAdapter(component, new LauncherHelper(0, getClass().getClassLoader()));
        List<Object> seen = new ArrayList<>();
        ListenerRegistration registration = backend.consumerAdapter.registerLayoutListener(
                backend.component, seen::add, activity, info -> "layout " + info);
        component.listener.accept("folded");
        assertEquals(List.of("layout folded"), seen);
        // Removing the registration hands the same consumer back to the component, which clears
        // its listener.
        registration.remove();
        assertNull(component.listener);
    }
}
