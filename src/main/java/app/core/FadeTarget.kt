package app.core

import android.view.View
import kotlin.coroutines.Continuation
import kotlin.time.Duration.Companion.milliseconds

/** Views revealed one after another: [fadeOut] brings a view in and waits for it; [fadeOutAll] finishes every started fade. */
class FadeTarget(@JvmField val primaryView: View) {
    private val started = ArrayList<View>()

    fun fadeOut(view: View, continuation: Continuation<Any?>): Any? {
        started.add(view)
        return AnimatorUtils.awaitEnd(AnimatorUtils.setDuration(view.animate().alpha(1.0f), 300.milliseconds).setInterpolator(Interpolators.FADE_IN), continuation)
    }

    fun fadeOutAll() {
        for (view in started) {
            view.animate().cancel()
            view.alpha = 1.0f
        }
        started.clear()
    }
}
