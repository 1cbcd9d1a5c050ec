/*
 * Wraps a source flow and a suspending transform into a TransformedFlow whose buffer overflow
 * policy suspends the emitter.
 */
package app.core

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.transformLatest

object FlowOperators {
    @JvmStatic
    fun transformLatest(source: Flow<Any?>, transform: suspend FlowCollector<Any?>.(Any?) -> Unit): TransformedFlow =
        TransformedFlow(transform, source, BufferOverflow.SUSPEND, -2, 1)
}
