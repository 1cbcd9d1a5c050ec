/*
 * An icon source over an icon set that passes false to IconSource and takes an optional variant.
 */
package app.core

class AxolotlSource(source: IconSet, override val variant: Any? = null) : IconSource(source, false)
