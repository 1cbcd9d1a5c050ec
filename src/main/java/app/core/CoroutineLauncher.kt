package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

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
