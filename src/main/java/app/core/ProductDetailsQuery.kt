/*
 * Reads the product specs to query from a request slot's value.
 */
package app.core

class ProductDetailsQuery(slot: RequestSlot) {
    @Suppress("UNCHECKED_CAST")
    @JvmField val products: List<ProductSpec> = slot.value as List<ProductSpec>
}
