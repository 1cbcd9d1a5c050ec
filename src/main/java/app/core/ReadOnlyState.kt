package app.core

import kotlinx.coroutines.flow.StateFlow

/** A read-only view of a state flow. */
class ReadOnlyState(source: StateFlow<Any?>) : StateFlow<Any?> by source
