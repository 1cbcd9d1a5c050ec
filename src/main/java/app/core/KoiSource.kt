/*
 * IconSource over an IconSet, built with false and an optional variant.
 */
package app.core

class KoiSource(source: IconSet, override val variant: Any? = null) : IconSource(source, false)
