/*
 * Icon source over an icon set, passing true to IconSource, with an optional variant.
 */
package app.core

class LemurSource(source: IconSet, override val variant: Any? = null) : IconSource(source, true)
