/*
 * Flow collector lambda that, for each playing value, fades the title, close button and top scrim
 * out after a delay when the value is true, and back in at once otherwise.
 */
package app.core

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/** While playing, the controls fade out after a delay; paused, they show. */
class ControlsVisibilityCollector(
    val titleText: TextView,
    val closeButton: ImageView,
    val scrimTop: View,
    completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, playing: Any?) {
        // Only the Boolean true counts; null or false fades the controls in.
        if (playing == true) {
            delay(CONTROLS_HIDE_DELAY_MS)
            for (view in arrayOf(titleText, closeButton, scrimTop)) view.animate().alpha(0f)
        } else {
            for (view in arrayOf(titleText, closeButton, scrimTop)) view.animate().alpha(1f)
        }
    }

    companion object {
        /**
         * 1500 ms, so while playing the controls stay shown 1.5 seconds before fading.
         */
        const val CONTROLS_HIDE_DELAY_MS = 1500L
    }
}
