/*
 * A FrameLayout that flings vertically with its own OverScroller. fling starts a scroller run from
 * the current scroll position and then asks for a redraw on the next animation frame.
 */
package app.core;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.OverScroller;

/** Vertically scrolling frame with its own fling scroller. */
public class NestedScrollView extends FrameLayout {
    public final OverScroller mScroller;
    /**
     * Returned as is by getVerticalScrollFactorCompat; it is 64 unless changed.
     */
    public float verticalScrollFactor = 64f;

    public NestedScrollView(Context context) {
        super(context);
        this.mScroller = new OverScroller(context);
    }

    public float getVerticalScrollFactorCompat() {
        return this.verticalScrollFactor;
    }

    public void fling(int velocityY) {
        // minX and maxX are both 0, so the fling has no horizontal range. Vertically it can run
        // from 0 up to Integer.MAX_VALUE.
        this.mScroller.fling(this.getScrollX(), this.getScrollY(), 0, velocityY, 0, 0, 0, Integer.MAX_VALUE);
        this.postInvalidateOnAnimation();
    }
}
