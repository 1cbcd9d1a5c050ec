/*
 * Sets an Animator's duration from a Kotlin Duration, truncated to whole milliseconds, and is
 * callable from Java as a static method.
 */
package core

import android.animation.Animator
import kotlin.time.Duration

object AnimatorConfig {
    @JvmStatic
    @JvmName("setDuration")
    fun setDuration(animator: Animator, duration: Duration) {
        animator.duration = duration.inWholeMilliseconds
    }
}
