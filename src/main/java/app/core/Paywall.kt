package app.core

import android.app.Activity
import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.util.exception.PvException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch

/**
 * The paywall: the pro offer (title, message or price notice, icon, countdown to the remote flag
 * "pro_offer_expires_at"); Buy runs the billing flow. Without a billing connection it offers a retry.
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

    /** Runs the billing flow, then acknowledges what it reported: a failed verification or the congratulations. */
    private fun buy(activity: Activity, services: PurchaseServices) {
        services.scope.launch {
            services.billing.launchBillingFlow(activity)
            services.billing.refreshPurchases()
            val state = PurchaseState()
            state.attempts++
            try {
                services.billing.acknowledgePending()
            } catch (failure: PvException) {
                DialogLauncher.show(activity, ActionDispatcher(2, state, failure))
                return@launch
            }
            if (services.proStatus.isPro()) {
                DialogLauncher.show(activity, FlowStepDispatcher(16))
            }
        }
    }
}
