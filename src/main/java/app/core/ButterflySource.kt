/*
 * IconSource over an icon set, passing true, with an optional variant.
 */
package app.core

class ButterflySource(source: IconSet, override val variant: Any? = null) : IconSource(source, true)
