package app.core;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/**
 * Easing curves of the motion system.
 */
public final class Easings {
    /** Standard easing: cubic-bezier(0.2, 0, 0, 1). */
    public static final Interpolator standard = new PathInterpolator(0.2f, 0.0f, 0.0f, 1.0f);

    private Easings() {
    }
}
