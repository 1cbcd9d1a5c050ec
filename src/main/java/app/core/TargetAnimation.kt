/*
 * Bundles a spring spec, value converter, start and end values, and starting velocity.
 */
package app.core

class TargetAnimation(
    @JvmField val spec: SpringSpec,
    @JvmField val converter: FloatConverter,
    @JvmField val from: Float,
    @JvmField val to: Float,
    @JvmField val velocity: ValueVector,
)
