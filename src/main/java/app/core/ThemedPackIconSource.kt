/*
 * Wraps an icon set as an IconSource, passing false, with an optional variant that defaults to
 * null.
 */
package app.core

class ThemedPackIconSource(source: IconSet, override val variant: Any? = null) : IconSource(source, false)
