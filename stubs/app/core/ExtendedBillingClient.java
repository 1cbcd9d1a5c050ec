// Stand-in for the store's extended billing client: answers like PlayBillingClient.
package app.core;

import android.content.Context;

public final class ExtendedBillingClient extends PlayBillingClient {
    public ExtendedBillingClient(PendingPurchasesConfig pendingPurchases, Context context, PurchaseUpdateListener listener, BillingClientBuilder builder) {
        super(pendingPurchases, context, listener, builder);
    }

    public ExtendedBillingClient(PendingPurchasesConfig pendingPurchases, Context context, BillingClientBuilder builder) {
        super(pendingPurchases, context, builder);
    }
}
