/*
 * IconSource over an IconSet, built with true and an optional variant.
 */
package app.core

class JellyfishSource(source: IconSet, override val variant: Any? = null) : IconSource(source, true)
