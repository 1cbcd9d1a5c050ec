/*
 * Runs one of two jobs as a suspend block, and the public constructor used picks the job. Both
 * constructors feed the private one, which stores the boolean as flag and the two values as first
 * and second. The seek job writes once and finishes. The position job polls the player about every
 * 100 milliseconds.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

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
    /**
     * Passes positionSync as false, so invoke takes the seek branch.
     */
    constructor(controlsVisible: Boolean, player: VideoPlayerController, isSeeking: MutableValue, isPointerHeld: MutableValue, completion: Continuation<*>?) :
        this(player, controlsVisible, isSeeking, isPointerHeld, false)

    /**
     * Passes positionSync as true, so invoke takes the polling branch.
     */
    constructor(player: VideoPlayerController, isPlaying: Boolean, startPosition: MutableValue, endPosition: MutableValue, completion: Continuation<*>?) :
        this(player, isPlaying, startPosition, endPosition, true)

    override fun invoke(arg: Any?, continuation: Any?): Any? = start(continuation) {
        if (!positionSync) {
            // While the controls are visible, nothing is written and the block returns at once.
            if (!flag) {
                first.value = false
                second.value = false
            }
        } else {
            // flag is fixed for this instance, so a loop started while playing ends only when the
            // coroutine is cancelled. If it starts while not playing, it never writes.
            while (flag && coroutineContext.isActive) {
                first.value = TimeSpan(player.position())
                second.value = TimeSpan(player.length())
                // delay is cancellable, so a cancel during the wait ends the loop with no further
                // writes.
                delay(100L.milliseconds)
            }
        }
        Unit
    }
}
