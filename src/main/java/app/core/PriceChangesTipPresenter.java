/*
 * Decides whether the PRICE_CHANGES tip may be shown and builds its content. The constructor
 * subscribes to view state and purchase-flag events and launches a refresh coroutine. Purchase
 * updates and billing connection each make a fresh request to the tip manager, passing this
 * presenter as provider. The tip is shown only while the view state is not granted, the tip has
 * not been dismissed, the remote flag is true and the current price tip id is 1.
 */
package app.core;

import android.content.SharedPreferences;

import dralalio.launcher.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;

public final class PriceChangesTipPresenter implements BillingListener, TipProvider, TipLifecycle {
    public static final KProperty[] properties;
    public final PreviewFactory view;
    public final TipManager tipManager;
    public final PlayBillingManager productCatalog;
    public final PriceStatus priceStatus;
    public final TipFlags tipFlags;
    public final PreferenceValue dismissedFlag;

    static {
        PropertyReference1Impl f = new PropertyReference1Impl(PriceChangesTipPresenter.class, "isTipDismissed", "isTipDismissed()Z", 0);
        Reflection.property1(f);
        properties = new KProperty[]{f};
    }

    public PriceChangesTipPresenter(CoroutineScope scope, SharedPreferences preferences, PreviewFactory view, TipManager tipManager, PlayBillingManager productCatalog, PriceStatus priceStatus, TipFlags tipFlags) {
        this.view = view;
        this.tipManager = tipManager;
        this.productCatalog = productCatalog;
        this.priceStatus = priceStatus;
        this.tipFlags = tipFlags;
        // The dismissal flag is stored in SharedPreferences under this key and defaults to false,
        // so the tip stays eligible until it is dismissed.
        this.dismissedFlag = PreferenceLoader.of(preferences, "dralalio.launcher.key.PRO_PRICE_CHANGES_TIP_DISMISSED", false);
        ((StateHolder) this.view).addListener(this, true);
        this.tipFlags.purchaseListeners.addListener(this);
        // Launches a refresh block on the given scope when the presenter is constructed.
        CoroutineLauncher.launch(scope, null, 0, new RefreshTipBlock(this, null, 7), 3);
    }

    @Override
    public final void onPurchasesUpdated(PurchaseUpdate update) {
        // Requests the tip again after any purchase update, whatever the update contains.
        this.tipManager.request(TipType.PRICE_CHANGES, this);
    }

    @Override
    public final void onConnected() {
        this.tipManager.request(TipType.PRICE_CHANGES, this);
    }

    @Override
    public final boolean shouldShowTip(TipType type) {
        if (type == TipType.PRICE_CHANGES) {
            // A granted state hides the tip, whatever the other checks give.
            if (!((StateHolder) this.view).getState().granted) {
                KProperty prop = properties[0];
                // areEqual with Boolean.TRUE makes a missing or non-Boolean flag count as false.
                if (!(Boolean) this.dismissedFlag.get() && Intrinsics.areEqual(this.tipFlags.get("show_price_changes_tip"), Boolean.TRUE)) {
                    Tip currentTip = this.priceStatus.getCurrentTip();
                    // With no current tip the id is 0, which hides the tip like any id other than
                    // 1.
                    int tipId = currentTip != null ? currentTip.id : 0;
                    return tipId == 1;
                }
            }
            return false;
        }

        // This provider serves only PRICE_CHANGES, and any other type fails the requirement.
        CoroutineGuard.fail("Failed requirement.");
        return false;
    }

    @Override
    public final TipContent buildTip(TipType type, TipHost host) {
        if (type == TipType.PRICE_CHANGES) {
            // Builds the tip from the message and learn-more strings and the icon, with separate
            // dismiss and learn-more actions; 212 is passed through unchanged.
            return TipBuilder.build((TipBuilder) host.tip, host,
                    R.string.pro_price_changes_tip_message,
                    null,
                    R.string.button_learn_more,
                    R.drawable.ic_ip_act_niagara_pro,
                    new DismissAction(this, 0),
                    new LearnMoreAction(6, this),
                    212);
        }

        CoroutineGuard.fail("Failed requirement.");
        return null;
    }
}
