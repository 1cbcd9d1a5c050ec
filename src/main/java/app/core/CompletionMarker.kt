package app.core

import kotlinx.coroutines.CompletableDeferred

/** Completes once; awaiting callers resume then. */
class CompletionMarker {
    private val done = CompletableDeferred<Unit>()

    fun complete() {
        done.complete(Unit)
    }

    suspend fun awaitCompletion() = done.await()
}
