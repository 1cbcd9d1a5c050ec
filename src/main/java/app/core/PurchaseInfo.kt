/*
 * Wraps one PurchaseRecord and exposes it to Java as a public field.
 */
package app.core

class PurchaseInfo(@JvmField val purchase: PurchaseRecord)
