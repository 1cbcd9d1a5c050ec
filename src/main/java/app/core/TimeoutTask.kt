package app.core

/** Answers a request that took too long with SERVICE_TIMEOUT (kind 16). */
class TimeoutTask(private val kind: Int, private val client: PlayBillingClient, private val callback: RequestSlot) : Runnable {
    override fun run() {
        callback.deliver(BillingResults.of(-3), PurchaseLists.EMPTY)
    }
}
