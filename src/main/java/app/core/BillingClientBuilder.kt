/*
 * Collects a context, pending-purchase settings, a purchase listener and an extended flag;
 * usesExtendedClient reports the flag, which is false until set.
 */
package app.core

import android.content.Context

class BillingClientBuilder(@JvmField val context: Context) {
    @JvmField var pendingPurchases: PendingPurchasesConfig? = null
    @JvmField var listener: PurchaseUpdateListener? = null
    @JvmField var extended = false

    fun usesExtendedClient(): Boolean = extended
}
