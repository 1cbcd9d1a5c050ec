// Stand-in for the Play Store billing service, which can't be had here. It connects at once and
// answers unpaid: no purchases, no product details, no in-app messages. Only a test's own call to
// addPurchase gives it a purchase.
package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

public class PlayBillingClient {
    public final Context context;
    public final PendingPurchasesConfig pendingPurchases;
    public final PurchaseUpdateListener listener;
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public final String libraryVersion = "7.1.1";
    public final String wrapperVersion = null;
    public final boolean inAppMessagingSupported = false;
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "billing");
        thread.setDaemon(true);
        return thread;
    });
    private final List<PurchaseRecord> inapp = new ArrayList<>();
    private final List<PurchaseRecord> subs = new ArrayList<>();
    private volatile boolean ready;

    public PlayBillingClient(PendingPurchasesConfig pendingPurchases, Context context, PurchaseUpdateListener listener, BillingClientBuilder builder) {
        this.pendingPurchases = pendingPurchases;
        this.context = context;
        this.listener = listener;
    }

    public PlayBillingClient(PendingPurchasesConfig pendingPurchases, Context context, BillingClientBuilder builder) {
        this(pendingPurchases, context, null, builder);
    }

    public boolean isReady() {
        return this.ready;
    }

    public boolean isServiceConnected() {
        return this.ready;
    }

    /**
     * Ready is set and the callback runs on the calling thread before this returns, unlike the
     * Play Billing library's startConnection, which binds to the Play Store service and reports
     * setup later.
     */
    public void startConnection(Function1<BillingResult, kotlin.Unit> onSetupFinished) {
        this.ready = true;
        onSetupFinished.invoke(BillingResults.of(0));
    }

    public Handler callbackHandler() {
        return this.uiHandler;
    }

    public ExecutorService executorService() {
        return EXECUTOR;
    }

    public BillingResult connectionResult() {
        return BillingResults.of(this.ready ? 0 : -1);
    }

    public void logFailure(int reason, int type, BillingResult result) {
        Logs.billing.log("failure " + reason + "/" + type + ": " + result.getResponseCode());
    }

    /** Runs the task; after timeoutMillis the timeout task answers instead. Null if not scheduled. */
    public static Future submit(Callable task, long timeoutMillis, Runnable timeoutTask, Handler handler, ExecutorService executor) {
        Future future = executor.submit(task);
        if (timeoutTask != null) {
            executor.submit(() -> {
                try {
                    future.get(timeoutMillis, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    future.cancel(true);
                    timeoutTask.run();
                }
            });
        }
        return future;
    }

    public synchronized List<PurchaseRecord> purchasesOf(String productType) {
        return new ArrayList<>("subs".equals(productType) ? this.subs : this.inapp);
    }

    public void acknowledgePurchase(AcknowledgeParams params, AcknowledgeCallback callback) {
        int code = 8;
        synchronized (this) {
            for (List<PurchaseRecord> list : new List[]{this.inapp, this.subs}) {
                for (int i = 0; i < list.size(); i++) {
                    if (params.purchaseToken.equals(list.get(i).purchaseToken())) {
                        list.set(i, list.get(i).acknowledged());
                        code = 0;
                    }
                }
            }
        }
        callback.onAcknowledged(BillingResults.of(code));
    }

    /**
     * Always reports success with an empty list, whatever the query asks for. The Play Billing
     * library instead returns the details that Google Play holds for the queried products.
     */
    public void queryProductDetailsAsync(ProductDetailsQuery params, ProductDetailsCallback callback) {
        callback.onResult(BillingResults.of(0), Collections.emptyList());
    }

    public void showInAppMessages(Activity activity, Bundle bundle, ResultReceiver receiver) {
        receiver.send(0, null);
    }

    /** Test hook: the store reports a new purchase of the given type ("inapp" or "subs"). */
    public void addPurchase(String productType, PurchaseRecord purchase) {
        synchronized (this) {
            ("subs".equals(productType) ? this.subs : this.inapp).add(purchase);
        }
        if (this.listener != null) {
            this.listener.onUpdate(BillingResults.of(0));
        }
    }
}
