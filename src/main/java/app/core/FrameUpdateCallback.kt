package app.core

/** Hands each animation frame's value to the target (kind 7). */
class FrameUpdateCallback(
    private val target: AnimationTarget?,
    private val source: OffsetSource,
    private val scope: AnimationScope?,
    private val kind: Int,
) {
    fun onFrame(value: Float) {
        target?.setOffset(value)
    }
}
