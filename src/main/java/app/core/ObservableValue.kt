package app.core

/** A value with observers that are told each new value, the current one on registration. */
open class ObservableValue<T>(initial: T) {
    private val observers = ArrayList<(T) -> Unit>()
    open var value: T = initial
        set(newValue) {
            field = newValue
            observers.toList().forEach { it(newValue) }
        }

    fun observeForever(observer: (T) -> Unit) {
        observers.add(observer)
        observer(value)
    }

    fun removeObserver(observer: (T) -> Unit) {
        observers.remove(observer)
    }
}
