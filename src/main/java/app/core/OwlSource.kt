/*
 * Wraps an IconSet as an IconSource with the flag set to true.
 */
package app.core

class OwlSource(source: IconSet, override val variant: Any? = null) : IconSource(source, true)
