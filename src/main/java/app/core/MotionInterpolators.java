package app.core;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

public final class MotionInterpolators {
    /** For things coming into view. */
    public static final TimeInterpolator enter = new DecelerateInterpolator();
    /** For things leaving view. */
    public static final TimeInterpolator exit = new AccelerateInterpolator();
}
