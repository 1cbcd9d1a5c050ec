/*
 * Bridges ViewPropertyAnimator to coroutines. setDuration drops any fraction of a millisecond from
 * the Kotlin Duration, and awaitEnd suspends the caller until the animation ends.
 */
package app.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewPropertyAnimator
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.time.Duration
import kotlinx.coroutines.suspendCancellableCoroutine

object AnimatorUtils {
    @JvmStatic
    fun setDuration(animator: ViewPropertyAnimator, duration: Duration): ViewPropertyAnimator =
        animator.setDuration(duration.inWholeMilliseconds)

    /** Starts the animation and resumes when it ends (or is cancelled). */
    @JvmStatic
    fun awaitEnd(animator: ViewPropertyAnimator, continuation: Continuation<Any?>): Any? =
        suspend {
            // The lambda runs with the caller's continuation, so the result is either Unit or the
            // suspended marker.
            suspendCancellableCoroutine<Unit> { cont ->
                animator.setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // The listener is cleared so that a later animation on the same view
                        // cannot resume this finished coroutine.
                        animator.setListener(null)
                        // A cancelled animation also reports its end, so isActive stops a second
                        // resume.
                        if (cont.isActive) cont.resume(Unit)
                    }
                })
                // Cancelling the coroutine stops the animation.
                cont.invokeOnCancellation { animator.cancel() }
                // Both hooks are set before start, so an end that comes right away is not missed.
                animator.start()
            }
        }.startCoroutineUninterceptedOrReturn(continuation)
}
