package app.core

// The kinds of icon source the icon loader offers; variant is the Anycons style or pack shown.
class ChameleonSource(source: IconSet, override val variant: Any? = null) : IconSource(source, true)
