package app.core

import kotlin.coroutines.Continuation

/** Block launched by a PageEventRelay: variant 0 starts the hover, 1 ends it. */
class PageEventBlock(val relay: PageEventRelay, val continuation: Continuation<*>?, val variant: Int) {
    suspend fun invoke() {
        if (variant == 0) relay.collectPending() else relay.dispatchPending()
    }
}
