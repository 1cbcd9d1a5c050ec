/*
 * Connects the billing client under a mutex. Callers that find the client ready return at once
 * without running onConnected, and a failed response code returns FAILED. awaitConnected collapses
 * the result to a boolean.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume

/** Connects the client once at a time; each successful connection runs onConnected. */
class BillingConnectionManager(
    @JvmField val client: PlayBillingClient,
    private val scope: CoroutineScope,
    private val onConnected: suspend () -> Unit,
) {
    /**
     * Serializes connection attempts, so a second caller waits and then sees the client ready.
     */
    private val lock = Mutex()

    suspend fun connectAndAwait(): ConnectionResult = lock.withLock {
        if (client.isReady()) {
            return ConnectionResult.ALREADY_CONNECTED
        }
        // Suspends until the connection callback; the isActive check stops a late callback, or a
        // repeated one, from resuming twice.
        val result = suspendCancellableCoroutine { cont ->
            client.startConnection { billingResult -> if (cont.isActive) cont.resume(billingResult) }
        }
        // Any code other than 0, the OK code, counts as failure, and onConnected is not run.
        if (result.responseCode != 0) {
            return ConnectionResult.FAILED
        }
        // This runs while the lock is still held, so concurrent callers wait for it to finish.
        onConnected()
        ConnectionResult.CONNECTED
    }

    /**
     * ALREADY_CONNECTED and CONNECTED both give true.
     */
    suspend fun awaitConnected(): Boolean = connectAndAwait() != ConnectionResult.FAILED
}
