package core;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

public final class Interpolators {
    public static final Interpolator DECELERATE = new DecelerateInterpolator();
}
