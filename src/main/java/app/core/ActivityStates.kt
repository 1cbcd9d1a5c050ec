/*
 * Suspends a coroutine until an activity reaches the resumed state, and answers at once when the
 * outcome is already known.
 */
package app.core

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object ActivityStates {
    /** Waits until the activity is resumed; false if it is destroyed first. */
    suspend fun awaitResumed(activity: Activity): Boolean {
        // An activity without a lifecycle cannot be observed, so the answer is only whether it is
        // not finishing.
        val owner = activity as? LifecycleOwner ?: return !activity.isFinishing
        val lifecycle = owner.lifecycle
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return true
        // A destroyed lifecycle never resumes, so waiting would never end.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return false
        return suspendCancellableCoroutine { cont ->
            val observer = object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    // ON_RESUME gives true and ON_DESTROY gives false. The isActive check keeps a
                    // cancelled continuation from being resumed.
                    if (event == Lifecycle.Event.ON_RESUME || event == Lifecycle.Event.ON_DESTROY) {
                        lifecycle.removeObserver(this)
                        if (cont.isActive) cont.resume(event == Lifecycle.Event.ON_RESUME)
                    }
                }
            }
            lifecycle.addObserver(observer)
            // Cancelling the wait removes the observer.
            cont.invokeOnCancellation { lifecycle.removeObserver(observer) }
        }
    }
}
