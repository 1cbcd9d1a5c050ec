/*
 * Wraps an IconSet as an IconSource with the flag set to false.
 */
package app.core

class PackIconSource(source: IconSet, override val variant: Any? = null) : IconSource(source, false)
