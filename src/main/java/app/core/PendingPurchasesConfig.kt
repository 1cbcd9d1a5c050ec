/*
 * Carries one integer flags value, exposed to Java as a plain field.
 */
package app.core

class PendingPurchasesConfig(@JvmField val flags: Int)
