package app.core

import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CompletableDeferred

/** Answer slot of a billing request: kind 7 waits for purchases, kind 18 holds product specs. */
class RequestSlot(@JvmField val kind: Int, @JvmField val flag: Boolean) {
    @JvmField var value: Any? = null

    @Suppress("UNCHECKED_CAST")
    fun deliver(result: BillingResult, purchases: List<PurchaseRecord>) {
        (value as CompletableDeferred<PurchasesResult>).complete(PurchasesResult(result, purchases))
    }
}
