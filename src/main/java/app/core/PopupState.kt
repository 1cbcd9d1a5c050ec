package app.core

/** The open popup, if any. */
class PopupState {
    @Volatile
    private var value: Any? = null

    fun current(): Any? = value

    fun set(popup: Any?) {
        value = popup
    }
}
