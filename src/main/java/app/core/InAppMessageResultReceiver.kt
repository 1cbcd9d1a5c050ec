/*
 * Receives an in-app messages result through Android's ResultReceiver on the given handler and
 * passes only the result code to the callback.
 */
package app.core

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver

class InAppMessageResultReceiver(
    private val client: PlayBillingClient,
    handler: Handler,
    private val listener: InAppMessageCallback,
) : ResultReceiver(handler) {
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        listener.onResult(resultCode)
    }
}
