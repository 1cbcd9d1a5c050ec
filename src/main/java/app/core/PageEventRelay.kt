/*
 * Keeps at most one PendingState open on eventChannel: collectPending sends a new one, and
 * dispatchPending or cancelPending later sends a StateEvent wrapping it and clears it. Main-thread
 * lifecycle codes 4 and 5 launch PageEventBlock with modes 0 and 1, while stop and destroy close
 * any open state. eventChannel must be assigned before any of these run.
 */
package app.core

class PageEventRelay : EventHandlerBase(), StateEventListener {
    var pendingState: PendingState? = null

    lateinit var eventChannel: EventChannel

    override fun onDestroy() {
        cancelPending()
    }

    override fun onStop() {
        cancelPending()
    }

    override fun onStateChanged(event: LifecycleEvent, thread: ThreadKind, time: Long) {
        // Events on other threads and codes other than 4 and 5 are ignored.
        if (thread == ThreadKind.Main) {
            val code = event.code
            if (code == 4) {
                CoroutineLauncher.launch(scope(), null, 0, PageEventBlock(this, null, 0), 3)
                return
            }
            if (code == 5) {
                CoroutineLauncher.launch(scope(), null, 0, PageEventBlock(this, null, 1), 3)
            }
        }
    }

    suspend fun collectPending() {
        // A second call while a state is open does nothing, so duplicates are never sent.
        if (pendingState == null) {
            val state = PendingState()
            eventChannel.send(state)
            pendingState = state
        }
    }

    suspend fun dispatchPending() {
        pendingState?.let {
            eventChannel.send(StateEvent(it))
            pendingState = null
        }
    }

    fun cancelPending() {
        pendingState?.let {
            // offer is used because this function can't suspend; its result isn't checked and
            // pendingState is cleared either way.
            eventChannel.offer(StateEvent(it))
            pendingState = null
        }
    }
}
