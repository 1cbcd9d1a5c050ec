package app.core

import kotlinx.coroutines.flow.MutableSharedFlow

/** Stream of interactions that observers collect. */
class EventChannel {
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    suspend fun send(event: Any) {
        events.emit(event)
    }

    /** Sends without suspending; false when the buffer is full. */
    fun offer(event: Any): Boolean = events.tryEmit(event)
}
