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
    public static final Interpolator FADE_OUT = new PathInterpolator(0.4f, 0f, 1f, 1f);
    public static final Interpolator MOVE = new PathInterpolator(0.2f, 0f, 0f, 1f);
}
