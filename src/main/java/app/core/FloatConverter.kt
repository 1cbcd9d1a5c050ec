/*
 * Wraps each Float into a ValueVector through a Java Function field.
 */
package app.core

class FloatConverter {
    @JvmField val toVector = java.util.function.Function<Float, Any?> { ValueVector(it) }
}
