/*
 * Holds an animated float with its converter and velocity vector; only value can change.
 */
package app.core

class AnimationStateHolder(
    @JvmField val converter: FloatConverter,
    @JvmField var value: Float,
    @JvmField val velocity: ValueVector,
    private val mask: Int,
)
