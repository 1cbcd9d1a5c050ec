/*
 * Caps the LinearLayout's measured size by rewriting the measure specs passed to onMeasure; the
 * setters store a new cap and request a layout so that it takes effect.
 */
package dralalio.launcher.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A LinearLayout no wider and no taller than its maximums. */
public final class MaxLinearLayout extends LinearLayout {
    private int maxWidth = Integer.MAX_VALUE;
    private int maxHeight = Integer.MAX_VALUE;

    public MaxLinearLayout(Context context) {
        super(context);
    }

    public MaxLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        requestLayout();
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    /**
     * UNSPECIFIED becomes AT_MOST max; other modes keep their mode with size min(size, max):
     * AT_MOST 1200 with max 800 gives AT_MOST 800, while EXACTLY 500 stays EXACTLY 500.
     */
    private static int limit(int spec, int max) {
        int size = MeasureSpec.getSize(spec);
        return MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST)
                : MeasureSpec.makeMeasureSpec(Math.min(size, max), MeasureSpec.getMode(spec));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(limit(widthMeasureSpec, maxWidth), limit(heightMeasureSpec, maxHeight));
    }
}
