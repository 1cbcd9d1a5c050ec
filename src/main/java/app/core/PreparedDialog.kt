package app.core

/** A prepared dialog. */
interface PreparedDialog {
    fun show()
}
