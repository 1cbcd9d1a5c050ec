/*
 * Resumes a suspended coroutine when an animator finishes, so one leg of a flip can be awaited.
 */
package app.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Resumes the flip when a leg ends. */
class FlipEndListener(private val cont: CancellableContinuation<Unit>, private val leg: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Resuming a continuation twice throws, so the end callback does nothing once it is no
        // longer active.
        if (cont.isActive) cont.resume(Unit)
    }
}
