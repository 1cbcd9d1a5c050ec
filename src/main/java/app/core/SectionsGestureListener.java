/*
 * Turns a single tap on the sections area into a call to the fragment's toggle. The listener holds
 * the views that the toggle needs, so it has no state of its own. Any scroll gesture goes
 * unhandled here, so the list still gets it.
 */
package app.core;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

/**
 * A tap on the sections list expands or collapses it; scrolling stays with the list.
 */
public final class SectionsGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final FullScreenVideoFragment fragment;
    public final View rootView;
    public final View backgroundScrim;
    public final NestedScrollView sectionsScrollView;
    public final ImageView expandIndicator;

    public SectionsGestureListener(FullScreenVideoFragment fragment, View rootView, View backgroundScrim, NestedScrollView sectionsScrollView, ImageView expandIndicator) {
        this.fragment = fragment;
        this.rootView = rootView;
        this.backgroundScrim = backgroundScrim;
        this.sectionsScrollView = sectionsScrollView;
        this.expandIndicator = expandIndicator;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        // rootView must be a ConstraintLayout, or the cast throws ClassCastException on the first
        // tap.
        this.fragment.toggleSectionsExpanded((ConstraintLayout) this.rootView, this.backgroundScrim, this.sectionsScrollView, this.expandIndicator);
        // Returning true reports the tap as consumed, which keeps the detector from treating it as
        // unhandled.
        return true;
    }
}
