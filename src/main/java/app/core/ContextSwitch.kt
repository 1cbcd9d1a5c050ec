package app.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

object ContextSwitch {
    /** Runs the block on the dispatcher; the continuation gets its result. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun runWith(dispatcher: CoroutineDispatcher, block: suspend () -> Any?, continuation: Any?): Any? {
        val run: suspend () -> Any? = { withContext(dispatcher) { block() } }
        return (run as (Continuation<Any?>) -> Any?).invoke(continuation as Continuation<Any?>)
    }
}
