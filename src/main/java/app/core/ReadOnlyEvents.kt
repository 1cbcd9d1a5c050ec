package app.core

import kotlinx.coroutines.flow.SharedFlow

/** A read-only view of an event flow. */
class ReadOnlyEvents(source: SharedFlow<Any?>) : SharedFlow<Any?> by source
