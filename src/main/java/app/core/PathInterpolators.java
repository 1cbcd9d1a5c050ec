/*
 * Holds one shared easing curve, a cubic Bézier with control points (0.2, 0) and (0, 1). The class
 * cannot be instantiated.
 */
package app.core;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class PathInterpolators {
    public static final Interpolator STANDARD = new PathInterpolator(0.2f, 0f, 0f, 1f);

    private PathInterpolators() {}
}
