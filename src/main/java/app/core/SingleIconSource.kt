package app.core

/**
 * IconSource subclass that passes false to the base class; variant defaults to null.
 */
class SingleIconSource(source: IconSet, override val variant: Any? = null) : IconSource(source, false)
