/*
 * Pairs a billing result with the purchase records returned alongside it.
 */
package app.core

import com.android.billingclient.api.BillingResult

class PurchasesResult(@JvmField val billingResult: BillingResult, @JvmField val purchasesList: List<PurchaseRecord>)
