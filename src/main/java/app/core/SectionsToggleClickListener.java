/*
 * Turns a click on the video into the same sections toggle that SectionsGestureListener calls. The
 * click handler passes the same root, scrim, scroll view and indicator to the fragment, so a click
 * here and a tap on the list have the same effect.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

/**
 * A tap on the video expands or collapses the sections list.
 */
public final class SectionsToggleClickListener implements View.OnClickListener {
    public final FullScreenVideoFragment fragment;
    public final View rootView;
    public final View backgroundScrim;
    public final NestedScrollView sectionsScrollView;
    public final ImageView expandIndicator;
    public final int kind;

    public SectionsToggleClickListener(FullScreenVideoFragment fragment, View rootView, View backgroundScrim, NestedScrollView sectionsScrollView, ImageView expandIndicator, int kind) {
        this.fragment = fragment;
        this.rootView = rootView;
        this.backgroundScrim = backgroundScrim;
        this.sectionsScrollView = sectionsScrollView;
        this.expandIndicator = expandIndicator;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // rootView must be a ConstraintLayout, or the cast throws ClassCastException on click.
        this.fragment.toggleSectionsExpanded((ConstraintLayout) this.rootView, this.backgroundScrim, this.sectionsScrollView, this.expandIndicator);
    }
}
