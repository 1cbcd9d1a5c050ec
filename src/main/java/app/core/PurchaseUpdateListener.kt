package app.core

import com.android.billingclient.api.BillingResult

/** Gets the store's purchases updates. */
fun interface PurchaseUpdateListener {
    fun onUpdate(result: BillingResult)
}
