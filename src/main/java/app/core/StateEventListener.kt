package app.core

/** Receives pointer events of a node and its lifecycle ends. */
interface StateEventListener {
    fun onDestroy()

    fun onStop()

    fun onStateChanged(event: LifecycleEvent, thread: ThreadKind, time: Long)
}
