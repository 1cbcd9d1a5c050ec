/*
 * Reads product ids and the order id out of a purchase's store JSON.
 */
package app.core

object PurchaseFormat {
    @JvmStatic
    fun productIds(purchase: PurchaseRecord): List<String> {
        // Without a productIds array, falls back to the single productId field, and an empty or
        // missing one gives an empty list.
        val ids = purchase.json.optJSONArray("productIds") ?: return listOfNotNull(purchase.json.optString("productId").ifEmpty { null })
        return (0 until ids.length()).map { ids.optString(it) }
    }

    @JvmStatic
    fun orderId(purchase: PurchaseRecord): String? = purchase.json.optString("orderId").ifEmpty { null }
}
