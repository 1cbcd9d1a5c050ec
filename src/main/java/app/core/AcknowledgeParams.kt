/*
 * Holds the purchase token of a billing acknowledgement request.
 */
package app.core

class AcknowledgeParams {
    @JvmField var purchaseToken: String? = null
}
