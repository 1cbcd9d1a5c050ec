/*
 * Builds a BillingResult that carries only the given response code.
 */
package app.core

import com.android.billingclient.api.BillingResult

object BillingResults {
    @JvmStatic
    fun of(code: Int): BillingResult = BillingResult.newBuilder().setResponseCode(code).build()
}
