package app.core

import com.google.android.material.slider.Slider
import kotlin.coroutines.Continuation

/** Moves the slider to the playback position, unless the user is dragging it. */
class SliderProgressCollector(val slider: Slider, completion: Continuation<*>?, kind: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(position: Any?) {
        if (slider.tag == SliderTouchHandler.DRAGGING) return
        slider.value = (position as Long).toFloat().coerceIn(slider.valueFrom, slider.valueTo)
    }
}
