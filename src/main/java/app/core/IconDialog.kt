package app.core

/** A dialog showing an icon preview, with the parameters it is shown with. */
interface IconDialog {
    val params: Any
}
