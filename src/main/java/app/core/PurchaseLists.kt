/*
 * One shared immutable empty list of purchase records, exposed to Java as a static field.
 */
package app.core

object PurchaseLists {
    @JvmField val EMPTY: List<PurchaseRecord> = emptyList()
}
