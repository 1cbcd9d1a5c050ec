/*
 * Builds an oval GradientDrawable that runs from startColor at the top-left to endColor at the
 * bottom-right. The constructor's completion argument is not kept.
 */
package app.core;

import android.graphics.drawable.GradientDrawable;

/** A provider row's icon: a gradient from start to end colour. */
public final class GradientAction {
    public final int startColor;
    public final int endColor;

    public GradientAction(int startColor, int endColor, Object completion) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public final GradientDrawable create() {
        // Each call returns a new drawable, so changing one does not affect another.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{this.startColor, this.endColor});
        drawable.setShape(GradientDrawable.OVAL);
        return drawable;
    }
}
