package app.core

import java.util.concurrent.Callable

/** Asks the client for the purchases of one product type and answers the slot. */
class QueryPurchasesTask(
    private val client: PlayBillingClient,
    private val callback: RequestSlot,
    private val productType: String,
) : Callable<Any?> {
    override fun call(): Any? {
        callback.deliver(BillingResults.of(0), client.purchasesOf(productType))
        return null
    }
}
