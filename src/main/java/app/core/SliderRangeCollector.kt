/*
 * Suspend collector that gets a boxed Long on each emission; only positive values change the
 * slider.
 */
package app.core

import com.google.android.material.slider.Slider
import kotlin.coroutines.Continuation

/** The slider spans the video's duration in milliseconds. */
class SliderRangeCollector(
    val fragment: FullScreenVideoFragment,
    val slider: Slider,
    completion: Continuation<*>?,
    kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(duration: Any?) {
        val ms = (duration as Long).toFloat()
        // A duration of zero or less leaves the previous range unchanged.
        if (ms > 0f) {
            slider.valueFrom = 0f
            slider.valueTo = ms
            // Clamps the current value into the new range, which Material Slider requires. For
            // example, 120000 becomes 90000 when the duration is 90000.
            slider.value = slider.value.coerceIn(0f, ms)
        }
    }
}
