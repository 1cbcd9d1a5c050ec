package app.core

/** The value picked in a sheet (for example an icon shape); starts null. */
class IconSelection(val kind: Int, val required: Boolean) {
    @JvmField
    var value: Any? = null
}
