/*
 * Pairs a billing result with its product details list, which may be null.
 */
package app.core

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails

class ProductDetailsResult(@JvmField val billingResult: BillingResult, @JvmField val productDetailsList: List<ProductDetails>?)
