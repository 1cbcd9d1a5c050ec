package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Receives pointer events of a node and its lifecycle ends. */
interface StateEventListener {
    fun onDestroy()

    fun onStop()

    fun onStateChanged(event: LifecycleEvent, thread: ThreadKind, time: Long)
}

/** Pointer event; code 4 is enter and 5 is exit. */
class LifecycleEvent(val code: Int)

/** Pass of a pointer event through the node tree. */
enum class ThreadKind { Initial, Main, Final }

/** Start of a hover; StateEvent ends it. */
class PendingState

/** End of the hover that started with start. */
class StateEvent(val start: PendingState)

/** Stream of interactions that observers collect. */
class EventChannel {
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    suspend fun send(event: Any) {
        events.emit(event)
    }

    /** Sends without suspending; false when the buffer is full. */
    fun offer(event: Any): Boolean = events.tryEmit(event)
}

/** Block launched by a PageEventRelay: variant 0 starts the hover, 1 ends it. */
class PageEventBlock(val relay: PageEventRelay, val continuation: Continuation<*>?, val variant: Int) {
    suspend fun invoke() {
        if (variant == 0) relay.collectPending() else relay.dispatchPending()
    }
}

object CoroutineLauncher {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: PageEventBlock, flags: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext) { block.invoke() }

    /** kotlinx launch of a coroutine body (scope, continuation) with its defaults: flag bit 1 drops the context, bit 2 the start mode. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Function2<*, *, *>, flags: Int): Job =
        scope.launch(
            if (flags and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (flags and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.entries[start],
            block as suspend CoroutineScope.() -> Unit,
        )
}
