package app.core;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class Easings {
    public static final Interpolator FADE_OUT = new PathInterpolator(0.4f, 0f, 1f, 1f);
    public static final Interpolator MOVE = new PathInterpolator(0.2f, 0f, 0f, 1f);

    private Easings() {}
}
