package app.core

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import dralalio.launcher.util.exception.BrException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject
import java.util.concurrent.Callable
import kotlin.coroutines.resume
import kotlin.time.Duration

/** Told about purchases and about the billing connection. */
interface BillingListener {
    fun onPurchasesUpdated(update: PurchaseUpdate)

    fun onConnected()
}

class PurchaseUpdate(@JvmField val purchases: List<PurchaseRecord>)

/** Gets the store's purchases updates. */
fun interface PurchaseUpdateListener {
    fun onUpdate(result: BillingResult)
}

/** A purchase as the store describes it in JSON. */
class PurchaseRecord(originalJson: String) {
    @JvmField val json: JSONObject = JSONObject(originalJson)

    fun purchaseToken(): String? = json.optString("purchaseToken").ifEmpty { json.optString("token").ifEmpty { null } }

    fun isAcknowledged(): Boolean = json.optBoolean("acknowledged", true)

    fun acknowledged(): PurchaseRecord = PurchaseRecord(JSONObject(json.toString()).put("acknowledged", true).toString())
}

class PurchaseInfo(@JvmField val purchase: PurchaseRecord)

object PurchaseFormat {
    @JvmStatic
    fun productIds(purchase: PurchaseRecord): List<String> {
        val ids = purchase.json.optJSONArray("productIds") ?: return listOfNotNull(purchase.json.optString("productId").ifEmpty { null })
        return (0 until ids.length()).map { ids.optString(it) }
    }

    @JvmStatic
    fun orderId(purchase: PurchaseRecord): String? = purchase.json.optString("orderId").ifEmpty { null }
}

object Logs {
    @JvmField val billing = AppLogger("Billing")
}

/** Serializes changes of the billing state. */
class StateLock {
    val mutex = Mutex()
}

class PendingPurchasesConfig(@JvmField val flags: Int)

class BillingClientBuilder(@JvmField val context: Context) {
    @JvmField var pendingPurchases: PendingPurchasesConfig? = null
    @JvmField var listener: PurchaseUpdateListener? = null
    @JvmField var extended = false

    fun usesExtendedClient(): Boolean = extended
}

enum class ConnectionResult { CONNECTED, ALREADY_CONNECTED, FAILED }

/** Connects the client once at a time; each successful connection runs onConnected. */
class BillingConnectionManager(
    @JvmField val client: PlayBillingClient,
    private val scope: CoroutineScope,
    private val onConnected: suspend () -> Unit,
) {
    private val lock = Mutex()

    suspend fun connectAndAwait(): ConnectionResult = lock.withLock {
        if (client.isReady()) {
            return ConnectionResult.ALREADY_CONNECTED
        }
        val result = suspendCancellableCoroutine { cont ->
            client.startConnection { billingResult -> if (cont.isActive) cont.resume(billingResult) }
        }
        if (result.responseCode != 0) {
            return ConnectionResult.FAILED
        }
        onConnected()
        ConnectionResult.CONNECTED
    }

    suspend fun awaitConnected(): Boolean = connectAndAwait() != ConnectionResult.FAILED
}

/** Answer slot of a billing request: kind 7 waits for purchases, kind 18 holds product specs. */
class RequestSlot(@JvmField val kind: Int, @JvmField val flag: Boolean) {
    @JvmField var value: Any? = null

    @Suppress("UNCHECKED_CAST")
    fun deliver(result: BillingResult, purchases: List<PurchaseRecord>) {
        (value as CompletableDeferred<PurchasesResult>).complete(PurchasesResult(result, purchases))
    }
}

class PurchasesResult(@JvmField val billingResult: BillingResult, @JvmField val purchasesList: List<PurchaseRecord>)

object PurchaseLists {
    @JvmField val EMPTY: List<PurchaseRecord> = emptyList()
}

/** Asks the client for the purchases of one product type and answers the slot. */
class QueryPurchasesTask(
    private val client: PlayBillingClient,
    private val callback: RequestSlot,
    private val productType: String,
) : Callable<Any?> {
    override fun call(): Any? {
        callback.deliver(BillingResults.of(0), client.purchasesOf(productType))
        return null
    }
}

/** Answers a request that took too long with SERVICE_TIMEOUT (kind 16). */
class TimeoutTask(private val kind: Int, private val client: PlayBillingClient, private val callback: RequestSlot) : Runnable {
    override fun run() {
        callback.deliver(BillingResults.of(-3), PurchaseLists.EMPTY)
    }
}

object BillingResults {
    @JvmStatic
    fun of(code: Int): BillingResult = BillingResult.newBuilder().setResponseCode(code).build()
}

class AcknowledgeParams {
    @JvmField var purchaseToken: String? = null
}

class AcknowledgeCallback(private val kind: Int) {
    @JvmField var deferred: CompletableDeferred<BillingResult>? = null

    fun onAcknowledged(result: BillingResult) {
        deferred?.complete(result)
    }
}

class ProductSpecBuilder(private val kind: Int, private val flag: Boolean) {
    @JvmField var productId: String? = null
    @JvmField var productType: String? = null
}

class ProductSpec(builder: ProductSpecBuilder) {
    @JvmField val productId: String? = builder.productId
    @JvmField val productType: String? = builder.productType
}

object ImmutableLists {
    @JvmStatic
    fun <T> copyOf(items: Collection<T>): List<T> = java.util.Collections.unmodifiableList(ArrayList(items))
}

class ProductDetailsQuery(slot: RequestSlot) {
    @Suppress("UNCHECKED_CAST")
    @JvmField val products: List<ProductSpec> = slot.value as List<ProductSpec>
}

class ProductDetailsCallback(private val kind: Int, private val flag: Boolean) {
    @JvmField var deferred: CompletableDeferred<ProductDetailsResult>? = null

    fun onResult(result: BillingResult, details: List<ProductDetails>?) {
        deferred?.complete(ProductDetailsResult(result, details))
    }
}

class ProductDetailsResult(@JvmField val billingResult: BillingResult, @JvmField val productDetailsList: List<ProductDetails>?)

enum class ProProductKind { PRO_LIFETIME, PRO_SUBSCRIPTION }

object ElapsedTime {
    /** True while now is less than interval after start. */
    @JvmStatic
    fun isWithin(start: Long, interval: Duration, now: Long): Boolean = now - start < interval.inWholeMilliseconds
}

object ActivityStates {
    /** Waits until the activity is resumed; false if it is destroyed first. */
    suspend fun awaitResumed(activity: Activity): Boolean {
        val owner = activity as? LifecycleOwner ?: return !activity.isFinishing
        val lifecycle = owner.lifecycle
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return true
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return false
        return suspendCancellableCoroutine { cont ->
            val observer = object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_RESUME || event == Lifecycle.Event.ON_DESTROY) {
                        lifecycle.removeObserver(this)
                        if (cont.isActive) cont.resume(event == Lifecycle.Event.ON_RESUME)
                    }
                }
            }
            lifecycle.addObserver(observer)
            cont.invokeOnCancellation { lifecycle.removeObserver(observer) }
        }
    }
}

/** Logs the answer to an in-app messages request (kind 15). */
class InAppMessageCallback(private val kind: Int, private val manager: PlayBillingManager) {
    fun onResult(code: Int) {
        Logs.billing.log("in-app messages: $code")
    }
}

class InAppMessageResultReceiver(
    private val client: PlayBillingClient,
    handler: Handler,
    private val listener: InAppMessageCallback,
) : ResultReceiver(handler) {
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        listener.onResult(resultCode)
    }
}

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

/** The pro state from the cached purchases: pro when one of them is a pro product. */
class ProStatus(private val billing: PlayBillingManager) : PreviewFactory {
    private val listeners = ArrayList<BillingListener>()

    /** granted: the pro features are unlocked. */
    override fun getState(): PermissionState = PermissionState(isPro())

    override fun addListener(listener: Any?, notifyNow: Boolean) {
        listeners.add(listener as BillingListener)
        if (notifyNow) listener.onConnected()
    }

    fun isPro(): Boolean = billing.purchasesCache.orEmpty().any { purchase ->
        purchase.json.optInt("purchaseState", 1) == 1 && PurchaseFormat.productIds(purchase).any { it.split(".").getOrNull(2) == "pro" }
    }

    fun notifyPurchases() {
        val update = PurchaseUpdate(billing.purchasesCache.orEmpty())
        listeners.forEach { it.onPurchasesUpdated(update) }
    }
}
