package app.core

/** Told about purchases and about the billing connection. */
interface BillingListener {
    fun onPurchasesUpdated(update: PurchaseUpdate)

    fun onConnected()
}
