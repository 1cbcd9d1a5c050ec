package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

@Suppress("UNCHECKED_CAST")
private fun start(continuation: Any?, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

/** While buffering or loading, sets the flag after a wait (kind 0: paused after 8 s, 1: spinner after 500 ms); clears it otherwise. */
class DelayedFlagTask(private val phase: Boolean, private val flag: MutableValue, completion: Continuation<*>?, private val kind: Int) : SuspendBlock {
    override fun invoke(arg: Any?, continuation: Any?): Any? = start(continuation) {
        flag.value = false
        if (phase) {
            delay(if (kind == 0) 8000L else 500L)
            flag.value = true
        }
    }
}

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

/**
 * Seek sync (controls flag first): hiding the controls ends seeking and pointer holds. Position
 * sync (controller first): while playing, the start and end positions follow the player.
 */
class PlaybackSyncTask private constructor(
    private val player: VideoPlayerController,
    private val flag: Boolean,
    private val first: MutableValue,
    private val second: MutableValue,
    private val positionSync: Boolean,
) : SuspendBlock {
    constructor(controlsVisible: Boolean, player: VideoPlayerController, isSeeking: MutableValue, isPointerHeld: MutableValue, completion: Continuation<*>?) :
        this(player, controlsVisible, isSeeking, isPointerHeld, false)

    constructor(player: VideoPlayerController, isPlaying: Boolean, startPosition: MutableValue, endPosition: MutableValue, completion: Continuation<*>?) :
        this(player, isPlaying, startPosition, endPosition, true)

    override fun invoke(arg: Any?, continuation: Any?): Any? = start(continuation) {
        if (!positionSync) {
            if (!flag) {
                first.value = false
                second.value = false
            }
        } else {
            while (flag && coroutineContext.isActive) {
                first.value = TimeSpan(player.position())
                second.value = TimeSpan(player.length())
                delay(100L.milliseconds)
            }
        }
        Unit
    }
}

/** Shows a scene: records its index and logs the scene as seen. */
class ExplainerTask(private val stepIndex: Int?, private val sceneState: MutableValue, completion: Continuation<*>?, private val kind: Int) : SuspendBlock {
    override fun invoke(arg: Any?, continuation: Any?): Any? = start(continuation) {
        if (stepIndex != null && sceneState.value != stepIndex) {
            sceneState.value = stepIndex
            VideoPlayerScreenKt.reportVideoEvent(10, stepIndex)
        }
        Unit
    }
}
