/*
 * Each function wraps one kotlinx.coroutines suspending call in a suspend lambda and starts it on
 * the given continuation without interception. The caller gets either the result at once or
 * COROUTINE_SUSPENDED; in the second case the continuation is resumed when the call completes.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.time.Duration

/** Suspending library calls in the continuation-passing form the state machines use. */
object Suspensions {
    /**
     * A zero or negative duration makes kotlinx.coroutines.delay return without suspending.
     */
    @JvmStatic
    fun delay(duration: Duration, continuation: Continuation<Any?>): Any? =
        suspend { kotlinx.coroutines.delay(duration) }.startCoroutineUninterceptedOrReturn(continuation)

    /**
     * The block runs in the given context, and its result or exception resumes the continuation.
     */
    @JvmStatic
    fun withContext(context: CoroutineContext, block: suspend kotlinx.coroutines.CoroutineScope.() -> Any?, continuation: Continuation<Any?>): Any? =
        suspend { kotlinx.coroutines.withContext(context, block) }.startCoroutineUninterceptedOrReturn(continuation)
}
