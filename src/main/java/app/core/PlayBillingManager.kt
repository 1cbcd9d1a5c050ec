/*
 * Wraps a Play billing client for one coroutine scope. The constructor builds the client with this
 * object as its purchases-update listener, then starts a connection. Updates come in through
 * onUpdate: a waiting purchaseListener deferred gets them, or dispatchPending runs, which
 * refreshes purchasesCache, acknowledges unacknowledged purchases and notifies the
 * BillingListener. Callback-based client calls are turned into suspending awaits on
 * CompletableDeferred. Response code -1 starts a reconnect, some codes are dropped silently and
 * the rest are reported. launchBillingFlow shows in-app messages at most once per
 * MESSAGE_INTERVAL, throttled by lastCheckTimeMillis.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import dralalio.launcher.util.exception.BrException
import dralalio.launcher.util.exception.PvException
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Coordinates the Play billing client: connection, purchases, product details and in-app messages.
 */
class PlayBillingManager(
    val scope: CoroutineScope,
    context: Context,
    private val listener: BillingListener,
) : PurchaseUpdateListener {
    /**
     * Null until the first refreshPurchases, and null again whenever queryAllPurchases returns
     * null. Readers here go through orEmpty, so null behaves like no purchases.
     */
    var purchasesCache: List<PurchaseRecord>? = null
    /**
     * elapsedRealtime value of the last in-app message attempt. Null means no attempt yet, so the
     * first launchBillingFlow call passes the throttle.
     */
    var lastCheckTimeMillis: Long? = null

    // Completed by the next purchases update, if someone is waiting for it.
    var purchaseListener: CompletableDeferred<BillingResult>? = null

    val stateMutex: StateLock = StateLock()

    val billingClient: PlayBillingClient

    val connectionManager: BillingConnectionManager

    init {
        val builder = BillingClientBuilder(context)
        builder.pendingPurchases = PendingPurchasesConfig(19)
        builder.listener = this
        if (builder.listener == null) {
            throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
        }
        if (builder.pendingPurchases == null) {
            throw IllegalArgumentException("Pending purchases for one-time products must be supported.")
        }
        val updateListener = builder.listener
        val pendingPurchases = builder.pendingPurchases
        // The listener is handed to the client only when non-null; usesExtendedClient picks
        // between the extended and plain client classes in both branches.
        billingClient = if (updateListener != null) {
            val clientListener = builder.listener
            if (builder.usesExtendedClient()) {
                ExtendedBillingClient(pendingPurchases, context, clientListener, builder)
            } else {
                PlayBillingClient(pendingPurchases, context, clientListener, builder)
            }
        } else {
            if (builder.usesExtendedClient()) {
                ExtendedBillingClient(pendingPurchases, context, builder)
            } else {
                PlayBillingClient(pendingPurchases, context, builder)
            }
        }
        // Must come after billingClient is assigned because the manager takes the client.
        // ensureConnected runs last because it reads connectionManager.client.
        connectionManager = BillingConnectionManager(billingClient, scope) { refreshPurchases() }
        ensureConnected()
    }

    /**
     * Handles a purchases update by its response code.
     */
    suspend fun dispatchPending(response: BillingResult) {
        when (response.responseCode) {
            -1 -> {
                ErrorReporter.report(BrException(response))
                ensureConnected()
            }
            // Codes 0 and 7 refresh the cache, acknowledge new purchases and tell the listener. Code
            // -1 is reported and starts a reconnect. Codes 1, 2, 3, 6 and 12 are dropped without a report. Any other code is only reported.
            0, 7 -> {
                // The cache is refreshed first so acknowledgePending sees the new purchases. A
                // PvException from acknowledging is reported and swallowed, so the listener is
                // still notified.
                refreshPurchases()
                try {
                    acknowledgePending()
                } catch (failure: PvException) {
                    ErrorReporter.report(failure)
                }
                // Each successful acknowledgement calls refreshPurchases again, so the listener
                // gets the cache as it stands after those reloads.
                listener.onPurchasesUpdated(PurchaseUpdate(purchasesCache.orEmpty()))
            }
            1, 2, 3, 6, 12 -> Unit
            else -> ErrorReporter.report(BrException(response))
        }
    }

    /**
     * Loads all purchases on the IO dispatcher, capturing any failure.
     */
    suspend fun fetchPurchases(): Result<List<PurchaseRecord>?> =
        withContext(Dispatchers.IO) {
            // A null from queryAllPurchases (not ready, or one type failed) comes back as a
            // successful Result holding null. Only thrown errors become failures.
            runCatching { queryAllPurchases() }
        }

    /**
     * Returns true if the client is ready; otherwise starts connecting and returns false.
     */
    fun ensureConnected(): Boolean =
        if (connectionManager.client.isReady()) {
            // Returns at once without waiting. Callers that need the connection settled use
            // awaitReady.
            true
        } else {
            // Fire-and-forget: the connect runs in scope, and this call reports false even if the
            // connection succeeds a moment later.
            scope.launch { connectionManager.connectAndAwait() }
            false
        }

    /**
     * Returns all purchases for both in-app and subscription products.
     */
    suspend fun queryAllPurchases(): List<PurchaseRecord>? {
        if (!billingClient.isReady()) {
            return null
        }

        // Both product types must succeed or the whole result is null, never a partial list.
        // Example: 2 in-app records and a failing subs query give null. In-app records come first
        // in the combined list.
        val inappPurchases = queryPurchases("inapp") ?: return null
        val subsPurchases = queryPurchases("subs") ?: return null

        return inappPurchases + subsPurchases
    }

    /**
     * Queries purchases for a given product type.
     */
    suspend fun queryPurchases(productType: String?): List<PurchaseRecord>? {
        if (productType == null) {
            throw IllegalArgumentException("Product type must be set")
        }

        val deferredResult = CompletableDeferred<PurchasesResult>()
        val callback = RequestSlot(7, false)
        // The deferred is completed by exactly one path: the query task, the timeout task, or the
        // immediate error delivery below.
        callback.value = deferredResult
        val client = billingClient

        // Answers with the connection error right away when the query could not be scheduled.
        if (PlayBillingClient.submit(
                QueryPurchasesTask(client, callback, productType),
                30000L,
                TimeoutTask(16, client, callback),
                client.callbackHandler(),
                client.executorService(),
            ) == null
        ) {
            val error = client.connectionResult()
            client.logFailure(25, 9, error)
            callback.deliver(error, PurchaseLists.EMPTY)
        }

        // Suspends until one of the three paths delivers. Any nonzero response code then yields
        // null rather than an empty list.
        val result = deferredResult.await()

        if (result.billingResult.responseCode != 0) {
            return null
        }

        return result.purchasesList
    }

    /**
     * Acknowledges a non-consumable purchase or subscription.
     */
    @Throws(PvException::class)
    suspend fun acknowledgePurchase(
        purchase: PurchaseRecord,
    ) {
        val json: JSONObject = purchase.json
        purchase.purchaseToken()?.take(6) + "..."
        val productIds = PurchaseFormat.productIds(purchase)
        json.optLong("purchaseTime").toString()
        PurchaseFormat.orderId(purchase)
        // Used only for the log: a stored purchaseState of 4 is shown as 2, any other value (or a
        // missing one, read as 1) as 1.
        val purchaseState = if (json.optInt("purchaseState", 1) != 4) 1 else 2
        // Token and order id are masked; only product ids, the acknowledged flag, auto-renew and
        // the mapped state are written out.
        Logs.billing.log(
            "tryAcknowledgePurchase: " +
                "Pu(pt='***', pi='$productIds', pt=***, oi='***', ia='${purchase.isAcknowledged()}', " +
                "iar='${json.optBoolean("autoRenewing")}', ps='$purchaseState')",
        )

        // A pending or already acknowledged purchase cannot be acknowledged.
        check(!purchase.isAcknowledged() && purchase.json.optInt("purchaseState", 1) != 4)

        // check above throws IllegalStateException, not PvException, so callers catching only
        // PvException will not see that case.
        val purchaseToken = purchase.purchaseToken()
        if (purchaseToken == null) {
            throw IllegalArgumentException("Purchase token must be set")
        }
        val params = AcknowledgeParams()
        params.purchaseToken = purchaseToken

        val deferredResult = CompletableDeferred<BillingResult>()
        val callback = AcknowledgeCallback(5)
        callback.deferred = deferredResult
        billingClient.acknowledgePurchase(params, callback)
        // Suspends until AcknowledgeCallback completes the deferred with the client's result.
        val result = deferredResult.await()

        // Only code 0 returns normally, after reloading the cache. Every other code falls through
        // to the PvException below. Code -1 additionally reports and reconnects, codes 2, 3, 6 and
        // 12 throw without a report, and any other code is reported first.
        when (result.responseCode) {
            -1 -> {
                ErrorReporter.report(BrException(result))
                ensureConnected()
            }
            0 -> {
                refreshPurchases()
                return
            }
            2, 3, 6, 12 -> Unit
            else -> ErrorReporter.report(BrException(result))
        }

        val cause = BrException(result).result
        // Reason is 0 only when the exception's result carries code 12; otherwise it is 6.
        // Example: code 3 gives reason 6.
        val reason = if (cause == null || cause.responseCode != 12) 6 else 0
        throw PvException(reason, PurchaseInfo(purchase), BrException(result))
    }

    /**
     * Acknowledges every purchased (not pending) purchase in the cache that is not acknowledged yet.
     */
    @Throws(PvException::class)
    suspend fun acknowledgePending() {
        // orEmpty is evaluated once, so the loop walks the list held at the start even if
        // acknowledgePurchase replaces purchasesCache. The first PvException ends the loop and
        // skips the remaining purchases.
        for (purchase in purchasesCache.orEmpty()) {
            // A missing purchaseState counts as 1, so such entries are acknowledged too.
            if (!purchase.isAcknowledged() && purchase.json.optInt("purchaseState", 1) == 1) {
                acknowledgePurchase(purchase)
            }
        }
    }

    /**
     * Loads product details for the given ids, grouped by their product type, keyed by product id.
     */
    suspend fun queryProductDetailsById(productIds: Collection<String>): Map<String, ProductDetails> {
        // Only ids with at least four dot-separated parts and "pro" as the third part get a type.
        // Example: "x.sub.pro.monthly" groups under "subs", "x.iap.pro.life" under "inapp", while
        // "x.iap.pro" (three parts) or "x.sub.free.m" get a null key.
        val productsByType = productIds.groupBy { productId ->
            val parts = productId.split(".")
            val kind = if (parts.size >= 4 && parts[2] == "pro") {
                when (parts[1]) {
                    "iap" -> ProProductKind.PRO_LIFETIME
                    "sub" -> ProProductKind.PRO_SUBSCRIPTION
                    else -> null
                }
            } else {
                null
            }
            when (kind) {
                null -> null
                ProProductKind.PRO_LIFETIME -> "inapp"
                ProProductKind.PRO_SUBSCRIPTION -> "subs"
            }
        }

        val details = ArrayList<ProductDetails>()
        for ((productType, ids) in productsByType) {
            // Ids under the null key are dropped without querying the client.
            val found = if (productType == null) {
                emptyList()
            } else {
                queryProductDetails(ids, productType)
            }
            details.addAll(found)
        }

        // If two details share a productId, the later one in the list wins.
        return details.associateBy { it.productId }
    }

    suspend fun queryProductDetails(
        products: Collection<String>,
        productType: String,
    ): List<ProductDetails> {
        // An empty collection returns before any client call or validation.
        if (products.isEmpty()) {
            return emptyList()
        }

        val paramsBuilder = RequestSlot(18, false)
        val productList = ArrayList<ProductSpec>(products.size)
        for (product in products) {
            val builder = ProductSpecBuilder(13, false)
            builder.productId = product
            builder.productType = productType
            // Any "first_party" type is rejected, since this builder never supplies a serialized
            // doc id.
            if ("first_party" == productType) {
                throw IllegalArgumentException("Serialized doc id must be provided for first party products.")
            }
            if (builder.productId == null) {
                throw IllegalArgumentException("Product id must be provided.")
            }
            if (productType == null) {
                throw IllegalArgumentException("Product type must be provided.")
            }
            productList.add(ProductSpec(builder))
        }

        if (productList.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }

        // Subscriptions of type "play_pass_subs" are left out of the same-type check. Every spec
        // here shares productType, so the set holds at most one entry.
        val productTypes = HashSet<String?>()
        for (spec in productList) {
            if ("play_pass_subs" != spec.productType) {
                productTypes.add(spec.productType)
            }
        }
        if (productTypes.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }

        paramsBuilder.value = ImmutableLists.copyOf(productList)
        if (paramsBuilder.value == null) {
            throw IllegalArgumentException("Product list must be set to a non empty list.")
        }
        val params = ProductDetailsQuery(paramsBuilder)

        val deferredResult = CompletableDeferred<ProductDetailsResult>()
        val callback = ProductDetailsCallback(5, false)
        callback.deferred = deferredResult
        billingClient.queryProductDetailsAsync(params, callback)
        // Suspends until ProductDetailsCallback completes the deferred.
        val result = deferredResult.await()

        val billingResult = result.billingResult
        // Only code 0 returns, with an empty list standing in for a null details list. All other
        // codes end in the BrException throw below. Code -1 first starts a reconnect, codes -2, 2,
        // 3, 6 and 12 are not reported, and anything else is reported.
        when (billingResult.responseCode) {
            -2 -> Unit
            -1 -> ensureConnected()
            0 -> return result.productDetailsList ?: emptyList()
            2, 3, 6, 12 -> Unit
            else -> ErrorReporter.report(BrException(billingResult))
        }
        throw BrException(billingResult)
    }

    /**
     * Shows transactional in-app messages over the activity, at most once per [MESSAGE_INTERVAL].
     */
    suspend fun launchBillingFlow(
        hostActivity: Activity,
    ) {
        // Checked before suspending so a recent attempt returns without waiting on the activity or
        // the connection.
        val lastCheck = lastCheckTimeMillis
        if (lastCheck != null &&
            ElapsedTime.isWithin(lastCheck, MESSAGE_INTERVAL, SystemClock.elapsedRealtime())
        ) {
            return
        }

        if (!ActivityStates.awaitResumed(hostActivity)) {
            return
        }

        if (!connectionManager.awaitConnected()) {
            return
        }

        // Checked again because another call may have set lastCheckTimeMillis while this one was
        // suspended in the awaits above. Example: with the 8-hour interval, a call at 7 hours
        // after the last attempt returns here.
        val lastShown = lastCheckTimeMillis
        if (lastShown != null &&
            ElapsedTime.isWithin(lastShown, MESSAGE_INTERVAL, SystemClock.elapsedRealtime())
        ) {
            return
        }

        // The decor view must be attached to a window; otherwise nothing is shown and the
        // timestamp is left unchanged.
        if (hostActivity.window.peekDecorView()?.windowToken == null) {
            return
        }

        // Set before the service and support checks, so an attempt that stops at those checks
        // still starts a new 8-hour window.
        lastCheckTimeMillis = SystemClock.elapsedRealtime()

        val categories = HashSet<Int>()
        categories.add(2)
        // Holds only category 2. It is copied into an ArrayList because putIntegerArrayList
        // requires that type.
        val categoryIds = ArrayList(Collections.unmodifiableList(ArrayList(categories)))
        val responseListener = InAppMessageCallback(15, this)
        val client = billingClient
        if (!client.isServiceConnected()) {
            Log.isLoggable("BillingClient", 5)
            return
        }
        if (!client.inAppMessagingSupported) {
            Log.isLoggable("BillingClient", 5)
            return
        }

        val contentView = hostActivity.findViewById<View>(android.R.id.content)!!
        val windowToken: IBinder? = contentView.windowToken
        // A null content-view token is still sent; the bundle then carries a null binder.
        if (windowToken == null) {
            Log.isLoggable("BillingClient", 5)
        }
        val rect = Rect()
        // The content view's visible bounds in screen coordinates become the four KEY_DIMEN
        // values.
        contentView.getGlobalVisibleRect(rect)

        val bundle = Bundle()
        bundle.putBinder("KEY_WINDOW_TOKEN", windowToken)
        bundle.putInt("KEY_DIMEN_LEFT", rect.left)
        bundle.putInt("KEY_DIMEN_TOP", rect.top)
        bundle.putInt("KEY_DIMEN_RIGHT", rect.right)
        bundle.putInt("KEY_DIMEN_BOTTOM", rect.bottom)
        bundle.putString("playBillingLibraryVersion", client.libraryVersion)
        val wrapperVersion = client.wrapperVersion
        if (wrapperVersion != null) {
            bundle.putString("playBillingLibraryWrapperVersion", wrapperVersion)
        }
        bundle.putIntegerArrayList("KEY_CATEGORY_IDS", categoryIds)
        if (!TextUtils.isEmpty(null)) {
            bundle.putString("accountName", null)
        }

        val handler: Handler = client.uiHandler
        val receiver = InAppMessageResultReceiver(client, handler, responseListener)
        // Runs on the client's executor with a 5000 ms timeout and no timeout task. The receiver
        // gets the answer on the UI handler and passes it to InAppMessageCallback.
        PlayBillingClient.submit(
            ShowInAppMessagesTask(client, bundle, hostActivity, receiver),
            5000L,
            null,
            handler,
            client.executorService(),
        )
    }

    /**
     * Waits for the connection attempt; false only if it failed.
     */
    suspend fun awaitReady(): Boolean =
        when (connectionManager.connectAndAwait()) {
            // Any result other than FAILED counts as ready.
            ConnectionResult.FAILED -> false
            else -> true
        }

    /**
     * Hands a purchases update to the waiting caller, or handles it in the background.
     */
    override fun onUpdate(result: BillingResult) {
        Logs.billing.log("onPurchasesUpdated; response code: ${result.responseCode}")
        val pending = purchaseListener
        // complete returns false when the deferred is already done, so a stale deferred does not
        // swallow the update; it then goes to dispatchPending. purchaseListener is not cleared
        // here.
        if (pending != null && pending.complete(result)) {
            return
        }

        scope.launch { dispatchPending(result) }
    }

    /**
     * Reloads the cached purchases on the IO dispatcher.
     */
    suspend fun refreshPurchases() =
        withContext(Dispatchers.IO) {
            // The assignment runs on an IO thread and can replace a non-empty cache with null when
            // the client is not ready or a query fails.
            purchasesCache = queryAllPurchases()
        }

    companion object {
        /**
         * Minimum gap between in-app message attempts in launchBillingFlow, compared against
         * elapsedRealtime.
         */
        val MESSAGE_INTERVAL = 8.toDuration(DurationUnit.HOURS)
    }
}
