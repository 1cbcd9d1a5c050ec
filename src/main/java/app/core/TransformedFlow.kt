package app.core

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.transformLatest

/** transformLatest: a new upstream value cancels the transform still running for the previous one. */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
class TransformedFlow(
    transform: suspend FlowCollector<Any?>.(Any?) -> Unit,
    source: Flow<Any?>,
    overflow: BufferOverflow,
    capacity: Int,
    kind: Int,
) : Flow<Any?> by source.transformLatest(transform).buffer(capacity, overflow)
