package app.core

import android.animation.TimeInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator

/** Material motion curves. */
object Interpolators {
    @JvmField val reveal: TimeInterpolator = PathInterpolator(0.4f, 0f, 0.2f, 1f)
    @JvmField val enter: TimeInterpolator = PathInterpolator(0f, 0f, 0.2f, 1f)
    @JvmField val exit: TimeInterpolator = PathInterpolator(0.4f, 0f, 1f, 1f)
    @JvmField val FADE_IN: TimeInterpolator = PathInterpolator(0f, 0f, 0.2f, 1f)
    @JvmField val FADE_OUT: TimeInterpolator = PathInterpolator(0.4f, 0f, 1f, 1f)
    @JvmField val DECELERATE: Interpolator = DecelerateInterpolator()
}
