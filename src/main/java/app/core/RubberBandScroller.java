package app.core;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.ui.RubberBandLayout;

/**
 * Scrolls a list and, while the user drags past its end, stretches the rubber band layout instead;
 * the band springs back when the drag ends.
 */
public final class RubberBandScroller {
    /** Share of the scroll past the end that moves the band. */
    public static final float RESISTANCE = 0.5f;
    public final RubberBandLayout layout;
    public int scrollState = RecyclerView.SCROLL_STATE_IDLE;

    public RubberBandScroller(RubberBandLayout layout) {
        this.layout = layout;
    }

    /** Takes the list's new scroll state; the band is released once the user lets go. */
    public final void scrollTo(int newState) {
        scrollState = newState;
        if (newState != RecyclerView.SCROLL_STATE_DRAGGING) {
            layout.release();
        }
    }

    public final int scrollBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state, RubberBandScrollable target) {
        float stretch = layout.getOverscroll();
        // A scroll against the stretch first relaxes the band.
        if (stretch != 0f && Math.signum(stretch) == Math.signum(dy)) {
            float relaxed = stretch - dy;
            if (Math.signum(relaxed) == Math.signum(stretch)) {
                layout.setOverscroll(relaxed);
                return dy;
            }
            layout.setOverscroll(0f);
            int rest = (int) -relaxed;
            return dy - rest + target.scrollDirectlyBy(rest, recycler, state);
        }
        int consumed = target.scrollDirectlyBy(dy, recycler, state);
        int left = dy - consumed;
        if (left == 0 || scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
            return consumed;
        }
        layout.setOverscroll(stretch - left * RESISTANCE);
        return dy;
    }
}
