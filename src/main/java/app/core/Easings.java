package app.core;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/**
 * Easing curves of the motion system.
 */
public final class Easings {
    /** Standard easing: cubic-bezier(0.2, 0, 0, 1). */
    public static final Interpolator standard = new PathInterpolator(0.2f, 0.0f, 0.0f, 1.0f);

    /** Emphasized decelerate, for elements entering. */
    public static final EasingInterpolator ENTER = new EasingInterpolator(0.05f, 0.7f, 0.1f, 1.0f);
    /** Emphasized accelerate, for elements leaving. */
    public static final EasingInterpolator EXIT = new EasingInterpolator(0.3f, 0.0f, 0.8f, 0.15f);

    private Easings() {
    }
}
