/*
 * A PathInterpolator whose cubic curve runs from (0,0) to (1,1) with control points (x1,y1) and
 * (x2,y2).
 */
package app.core;

import android.view.animation.PathInterpolator;

/**
 * A cubic-bezier easing curve.
 */
public final class EasingInterpolator extends PathInterpolator {
    public EasingInterpolator(float x1, float y1, float x2, float y2) {
        super(x1, y1, x2, y2);
    }
}
