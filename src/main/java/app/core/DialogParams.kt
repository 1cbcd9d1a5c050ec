package app.core

/** A prepared dialog. */
interface DialogParams {
    fun show()
}
