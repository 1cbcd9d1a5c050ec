package app.core

import kotlin.coroutines.Continuation
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

/**
 * Kind 9: once the caller's position provider reports a position, playback is marked finished
 * showing the cover; kind 10: the controls show once the controller plays.
 */
class ObserverTask(private val source: Any?, private val observed: ObservableValue<*>, completion: Continuation<*>?, private val kind: Int) : SuspendBlock {
    private val state get() = observed as MutableValue

    override fun invoke(arg: Any?, continuation: Any?): Any? = start(continuation) {
        while (coroutineContext.isActive) {
            if (kind == 10) {
                if ((source as VideoPlayerController).playingState.value == true) {
                    state.value = true
                    return@start Unit
                }
            } else if ((source as Provider?)?.get() != null) {
                state.value = true
                return@start Unit
            }
            delay(100L.milliseconds)
        }
        Unit
    }
}
