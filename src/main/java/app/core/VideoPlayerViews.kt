/*
 * Small view and animation helpers: start a Lottie animation that loops forever, tint a drawable,
 * build a circular reveal, set a duration from a Kotlin Duration, and suspend until a property
 * animation ends.
 */
package app.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewPropertyAnimator
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.math.hypot
import kotlin.time.Duration

/** A loading animation loops until it is cancelled. */
fun configureAnimationView(view: LottieAnimationView) {
    view.repeatCount = LottieDrawable.INFINITE
    view.playAnimation()
}

fun tintDrawable(color: Int, drawable: Drawable?) {
    // mutate() gives the drawable its own state, so the filter does not reach other drawables
    // loaded from the same resource; a null drawable is left alone.
    drawable?.mutate()?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
}

/** A reveal growing from (centerX, centerY) until it covers the whole view. */
fun createCircularReveal(view: View, centerX: Int, centerY: Int): Animator =
    ViewAnimationUtils.createCircularReveal(
        view, centerX, centerY, 0f, hypot(view.width.toDouble(), view.height.toDouble()).toFloat()
    )

/**
 * inWholeMilliseconds drops any fraction, e.g. 1.5 ms becomes 1.
 */
fun setDuration(animator: ViewPropertyAnimator, duration: Duration): ViewPropertyAnimator =
    animator.setDuration(duration.inWholeMilliseconds)

/** Waits until the animation ends or is cancelled. */
suspend fun await(animator: ViewPropertyAnimator) {
    // Only an end that happens after the listener is attached resumes the wait.
    suspendCancellableCoroutine { continuation ->
        animator.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The listener is removed so later animations on the same animator do not call it
                // again.
                animator.setListener(null)
                // After cancellation the continuation is no longer active and must not be resumed.
                if (continuation.isActive) continuation.resume(Unit)
            }
        })
        // Cancelling the waiting coroutine also stops the animation.
        continuation.invokeOnCancellation { animator.cancel() }
    }
}
