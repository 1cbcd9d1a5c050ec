/*
 * Builds fixed animation specs: springSpec ignores its arguments, and tween keeps the duration but
 * ignores the easing.
 */
package app.core

object AnimationSpecs {
    @JvmStatic
    fun springSpec(visibility: Any?, mask: Int): SpringSpec = SpringSpec(1f, 1500f)

    /** Mask bit 2 defaults the delay to 0. */
    @JvmStatic
    fun tween(duration: Long, delay: Long, easing: Any?, mask: Int): FadeSpec =
        FadeSpec(duration, if (mask and 2 != 0) 0L else delay)
}
