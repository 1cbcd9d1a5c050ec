/*
 * Carries the purchase records delivered by one purchases update.
 */
package app.core

class PurchaseUpdate(@JvmField val purchases: List<PurchaseRecord>)
