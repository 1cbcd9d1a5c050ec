package app.core

import android.app.Activity
import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.util.exception.BrException
import dralalio.launcher.util.exception.PvException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch

/**
 * The paywall: the pro offer (title, message or price notice, icon, countdown to the remote flag
 * "pro_offer_expires_at"); Buy asks the store for the pro products and runs the billing flow. Without a billing connection it offers a retry.
 */
object Paywall {
    @JvmStatic
    fun show(activity: Activity): PaywallScreen {
        lateinit var screen: PaywallScreen
        screen = PaywallScreen { load(activity, screen) }
        screen.loader.run()
        return screen
    }

    private fun load(activity: Activity, screen: PaywallScreen) {
        val services = PurchaseServices.get(activity)
        services.scope.launch {
            if (!services.billing.awaitReady()) {
                DialogLauncher.show(activity, ActionDispatcher2(26, screen))
                return@launch
            }
            // The price notice replaces the message while the price-change notice is current.
            val offer = PurchaseOffer(1, activity, FeatureFlags.get("pro_offer_expires_at") as? Long,
                    R.string.app_options_pro_title, activity.getString(R.string.app_options_pro_summary), 0, null,
                    if (PriceStatus().currentTip != null) 320 else 256)
            DialogLauncher.show(activity, { builder: DialogBuilder -> build(activity, services, offer, builder) })
        }
    }

    private fun build(activity: Activity, services: PurchaseServices, offer: PurchaseOffer, builder: DialogBuilder) {
        DialogBuilder.setPresenterTag(builder, "paywall")
        builder.setTitle(offer.title)
        if (offer.message != null) {
            DialogBuilder.setMessage(builder, offer.message, 6)
        }
        DialogBuilder.setMedia(builder, offer.iconRes, false, 6)
        val expiresAt = offer.expiresAt
        if (expiresAt != null) {
            builder.setContentView(R.layout.dialog_content_pro_offer) { shown: Any?, _: Any? ->
                val holder = OfferViewHolder((shown as LauncherDialog).customView.findViewById<TextView>(R.id.offer_countdown))
                val countdown = services.scope.launch {
                    suspendCoroutineUninterceptedOrReturn<Any?> {
                        OfferCountdownCoroutine(expiresAt, holder, ContextHolder(activity), null).invoke(null, it)
                    }
                }
                builder.setDialogClosedListener { _: Any?, _: Any? -> countdown.cancel() }
            }
        }
        DialogBuilder.setPositive(builder, activity.getText(R.string.upgrade_to_pro_v2), null, false, true, null,
                { _: Any?, _: Any?, _: Any? -> buy(activity, services) }, 62)
        DialogBuilder.setDefaultCancelAction(builder)
    }

    /**
     * Asks the store for the pro products, runs the billing flow, then acknowledges what it reported:
     * the congratulations, or the failure dialog when the store had no product or nothing was bought.
     */
    private fun buy(activity: Activity, services: PurchaseServices) {
        services.scope.launch {
            val products = try {
                services.billing.queryProductDetailsById(PRO_PRODUCT_IDS)
            } catch (failure: BrException) {
                emptyMap()
            }
            services.billing.launchBillingFlow(activity)
            services.billing.refreshPurchases()
            val state = PurchaseState()
            state.retry = Runnable { buy(activity, services) }
            state.attempts++
            try {
                services.billing.acknowledgePending()
            } catch (failure: PvException) {
                DialogLauncher.show(activity, ActionDispatcher(2, state, failure))
                return@launch
            }
            if (services.proStatus.isPro()) {
                DialogLauncher.show(activity, FlowStepDispatcher(16))
            } else {
                val code = if (products.isEmpty()) PvException.Code.NETWORK_ERROR else PvException.Code.CANCELLED
                DialogLauncher.show(activity, ActionDispatcher(2, state, PvException(code, activity.getString(R.string.purchase_failed_contact_developer))))
            }
        }
    }

    /** The pro products in the store: the lifetime purchase and the yearly subscription. */
    private val PRO_PRODUCT_IDS = listOf("dralalio.iap.pro.lifetime", "dralalio.sub.pro.yearly")
}
