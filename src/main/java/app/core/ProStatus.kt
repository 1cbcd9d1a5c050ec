package app.core

/** The pro state from the cached purchases: pro when one of them is a pro product. */
class ProStatus(private val billing: PlayBillingManager) : PreviewFactory, ProStatusProvider {
    private val listeners = ArrayList<BillingListener>()

    /** granted: the pro features are unlocked. */
    override fun getState(): PermissionState = PermissionState(isPro())

    override fun addListener(listener: Any?, notifyNow: Boolean) {
        listeners.add(listener as BillingListener)
        if (notifyNow) listener.onConnected()
    }

    fun isPro(): Boolean = billing.purchasesCache.orEmpty().any { purchase ->
        purchase.json.optInt("purchaseState", 1) == 1 && PurchaseFormat.productIds(purchase).any { it.split(".").getOrNull(2) == "pro" }
    }

    fun notifyPurchases() {
        val update = PurchaseUpdate(billing.purchasesCache.orEmpty())
        listeners.forEach { it.onPurchasesUpdated(update) }
    }
}
