/*
 * Declares an IconSource over an icon set, passing true, with an optional variant.
 */
package app.core

class GargoyleSource(source: IconSet, override val variant: Any? = null) : IconSource(source, true)
