package app.core

/** The value picked in a sheet (for example an icon shape); starts null. */
class IconSelection(val kind: Int, val required: Boolean) {
    @JvmField
    var value: Any? = null

    /** The picked shape, the default shape while none is picked. */
    val shape: IconShape get() = value as IconShape? ?: IconShape.defaultShape()
}
