package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * A suspend lambda written out by hand: create() copies it for a run, invokeSuspend() steps its
 * body; when the body finishes, the outcome goes to completion.
 */
abstract class SuspendLambdaBase(@JvmField val arity: Int, @JvmField val completion: Continuation<Any?>?) : Continuation<Any?> {
    abstract fun create(continuation: Continuation<Any?>?, value: Any?): Continuation<Any?>

    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        val raw = result.getOrElse { ResultChecks.failure(it) }
        try {
            val outcome = invokeSuspend(raw)
            if (outcome === COROUTINE_SUSPENDED) return
            completion?.resumeWith(Result.success(outcome))
        } catch (failure: Throwable) {
            completion?.resumeWith(Result.failure(failure))
        }
    }

    companion object {
        /** Throws the failure a resumed result carries. */
        @JvmStatic
        fun ensure(result: Any?) = ResultChecks.ensure(result)
    }
}
