/*
 * Callable that, when called, forwards the activity, bundle and receiver to the billing client's
 * showInAppMessages and returns null.
 */
package app.core

import android.app.Activity
import android.os.Bundle
import android.os.ResultReceiver
import java.util.concurrent.Callable

class ShowInAppMessagesTask(
    private val client: PlayBillingClient,
    private val bundle: Bundle,
    private val activity: Activity,
    private val receiver: ResultReceiver,
) : Callable<Any?> {
    override fun call(): Any? {
        client.showInAppMessages(activity, bundle, receiver)
        return null
    }
}
