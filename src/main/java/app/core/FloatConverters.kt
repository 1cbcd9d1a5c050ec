/*
 * Holds one shared FloatConverter as a static field for Java callers.
 */
package app.core

object FloatConverters {
    @JvmField val floatConverter = FloatConverter()
}
