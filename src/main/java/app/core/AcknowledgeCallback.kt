/*
 * Completes the waiting deferred with the billing acknowledge result; does nothing while none is
 * set.
 */
package app.core

import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CompletableDeferred

class AcknowledgeCallback(private val kind: Int) {
    @JvmField var deferred: CompletableDeferred<BillingResult>? = null

    fun onAcknowledged(result: BillingResult) {
        deferred?.complete(result)
    }
}
