/*
 * While playing is true, emits the player's position every 250 ms. With no player or engine it
 * returns at once without emitting.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/** Emits the playback position while the video plays. */
class ProgressTicker(val fragment: FullScreenVideoFragment, completion: Continuation<*>?) :
    suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, playing: Any?) {
        val engine = fragment.player?.engine ?: return
        // playing is a fixed argument, so once it is true the loop ends only when the collecting
        // coroutine is cancelled.
        while (playing == true) {
            collector.emit(engine.positionMs)
            delay(TICK_MS)
        }
    }

    companion object {
        const val TICK_MS = 250L
    }
}
