package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/** Kind 2: after delayMillis, ends the scope (what a dismissed layer still had running there). */
class DelayedTask(
    private val kind: Int,
    private val delayMillis: Long,
    private val completion: Continuation<*>?,
    private val scope: CoroutineScope,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(launched: CoroutineScope) {
        delay(delayMillis)
        if (kind == 2) scope.cancel()
    }
}
