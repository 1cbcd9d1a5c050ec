/*
 * Hands a billing product-details response to whoever awaits deferred; if deferred is not set, the
 * result is dropped.
 */
package app.core

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.CompletableDeferred

class ProductDetailsCallback(private val kind: Int, private val flag: Boolean) {
    @JvmField var deferred: CompletableDeferred<ProductDetailsResult>? = null

    fun onResult(result: BillingResult, details: List<ProductDetails>?) {
        // Once deferred is completed, a second call has no effect.
        deferred?.complete(ProductDetailsResult(result, details))
    }
}
