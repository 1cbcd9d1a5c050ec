package app.core

/** A selection in progress; null while nothing is selected. */
class SelectionHolder {
    @JvmField
    var selection: Any? = null
}
