/*
 * setOverscroll moves each child at once; release zeroes the value and animates the children back
 * over 250 ms.
 */
package dralalio.launcher.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Moves its children by the overscroll of the list it holds, and springs them back on release. */
public final class RubberBandLayout extends FrameLayout {
    private float overscroll;

    public RubberBandLayout(Context context) {
        super(context);
    }

    public RubberBandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final float getOverscroll() {
        return overscroll;
    }

    public final void setOverscroll(float overscroll) {
        this.overscroll = overscroll;
        for (int i = 0; i < getChildCount(); i++) {
            // Translation only moves where the child is drawn; the children keep their layout
            // positions.
            getChildAt(i).setTranslationY(overscroll);
        }
    }

    public final void release() {
        // The value is zeroed at once, so getOverscroll reads 0 while the children are still
        // animating back.
        overscroll = 0f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.animate().translationY(0f).setDuration(250L).start();
        }
    }
}
