/*
 * Builds and caches one set of purchase objects per application context. The set holds a
 * main-thread coroutine scope, shared billing listeners, the billing manager, pro status, the tip
 * manager and the price-change tip presenter. The later objects take the earlier ones, so they
 * share one scope and one listener set. get returns the cached set and rebuilds it only when
 * called with a different application context.
 */
package app.core;

import android.content.Context;
import android.preference.PreferenceManager;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/** The app's purchase parts, made once per application: billing, pro state, tip host and the price-change tip. */
public final class PurchaseServices {
    private static PurchaseServices instance;
    public final Context context;
    /**
     * The supervisor job keeps one failed child coroutine from cancelling its siblings, and the
     * immediate main dispatcher runs work at once when the caller is already on the main thread.
     */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate()));
    public final BillingListeners listeners = new BillingListeners();
    public final PlayBillingManager billing;
    public final ProStatus proStatus;
    public final TipManager tipManager;
    public final PriceChangesTipPresenter priceChangesTip;

    private PurchaseServices(Context context) {
        this.context = context;
        // Construction order matters: proStatus takes billing, and the presenter takes every part
        // built before it.
        this.billing = new PlayBillingManager(this.scope, context, this.listeners);
        this.proStatus = new ProStatus(this.billing);
        this.tipManager = new TipManager(context);
        // TipFlags gets the same listeners object that billing uses, and the presenter reads the
        // default shared preferences.
        this.priceChangesTip = new PriceChangesTipPresenter(this.scope, PreferenceManager.getDefaultSharedPreferences(context), this.proStatus, this.tipManager, this.billing, new PriceStatus(), new TipFlags(this.listeners));
    }

    /**
     * Synchronized, so concurrent first calls build only one set.
     */
    public static synchronized PurchaseServices get(Context context) {
        // Compares by identity with the application context and stores only that context, so an
        // activity passed in is never kept.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PurchaseServices(context.getApplicationContext());
        }
        return instance;
    }
}
