package app.core

/** Logs the answer to an in-app messages request (kind 15). */
class InAppMessageCallback(private val kind: Int, private val manager: PlayBillingManager) {
    fun onResult(code: Int) {
        Logs.billing.log("in-app messages: $code")
    }
}
