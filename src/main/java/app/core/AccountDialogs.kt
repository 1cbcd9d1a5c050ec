package app.core

import android.app.Activity
import android.preference.PreferenceManager
import android.widget.EditText
import android.widget.Toast
import dralalio.launcher.R
import dralalio.launcher.access.AccessServer
import dralalio.launcher.ui.AccessDeniedActivity
import kotlinx.coroutines.launch

/**
 * The account dialogs: sign-in (method picker, Google unavailable, e-mail), restore membership,
 * sign-out and remove e-mail. Their positive buttons call the account and billing services.
 */
object AccountDialogs {
    @JvmField
    val service = AccountService()

    /** The settings' account row: its choices. */
    @JvmStatic
    fun showMenu(activity: Activity): LauncherSheet = SheetBuilder.present(activity, { sheet: SheetBuilder ->
        SheetBuilder.setTag(0, sheet, "account")
        sheet.setTitle(activity.getText(R.string.pref_account), null)
        SheetBuilder.addItem(sheet, 0, activity.getText(R.string.access_denied_sign_in), null, null, null, 0)
        SheetBuilder.addItem(sheet, 1, activity.getText(R.string.restore_membership), null, null, null, 0)
        SheetBuilder.addItem(sheet, 2, activity.getText(R.string.account_sign_out), null, null, null, 0)
        SheetBuilder.addItem(sheet, 3, activity.getText(R.string.account_remove_email), null, null, null, 0)
        SheetBuilder.setOnItemClick(sheet, { key: Any?, _: Any? ->
            when (key) {
                0 -> signIn(activity) { Toast.makeText(activity, R.string.access_denied_sign_in_failed, Toast.LENGTH_LONG).show() }
                1 -> confirm(activity, FlowStepDispatcher(1)) { restore(activity) }
                2 -> confirm(activity, FlowStepDispatcher(4)) { service.signOut() }
                else -> confirm(activity, FlowStepDispatcher(5)) {
                    if (!service.removeEmail()) {
                        Toast.makeText(activity, R.string.account_remove_email_failed, Toast.LENGTH_LONG).show()
                    }
                }
            }
        })
    })

    /** The sign-in method picker; Google is unavailable here and leads on to the e-mail sign-in. */
    @JvmStatic
    fun signIn(activity: Activity, onRefused: Runnable): LauncherSheet = SheetBuilder.present(activity, { sheet: SheetBuilder ->
        ActionDispatcher2(22, VerificationSignIn()).invoke(sheet)
        SheetBuilder.setOnItemClick(sheet, { method: Any?, _: Any? ->
            if (method == VerificationMethod.GOOGLE) {
                confirm(activity, FlowStepDispatcher(0)) { signInWithEmail(activity, onRefused) }
            } else {
                signInWithEmail(activity, onRefused)
            }
        })
    })

    /** Asks for the e-mail address and sends the sign-in to the account server; a refusal runs onRefused. */
    @JvmStatic
    fun signInWithEmail(activity: Activity, onRefused: Runnable): LauncherDialog = DialogLauncher.show(activity, { builder: DialogBuilder ->
        DialogBuilder.setPresenterTag(builder, "account_sign_in_email")
        DialogBuilder.showInput(builder, activity.getText(R.string.verify_method_email), null, null, 0, 33,
                activity.getText(R.string.button_continue), null, { _: Any?, _: Any?, text: Any? ->
            val sending = DialogLauncher.show(activity, FlowStepDispatcher(6))
            val request = AuthRequest((text as EditText).text.toString(), "")
            PurchaseServices.get(activity).scope.launch {
                val accounts = AccountRepository(RequestHandler(PreferenceManager.getDefaultSharedPreferences(activity)))
                val signedIn = runCatching { accounts.authenticate(request) }
                sending.dismiss()
                if (signedIn.isSuccess) {
                    service.account = SignedInAccount(request.email)
                } else {
                    onRefused.run()
                }
            }
            true
        }, null, 0)
    })

    /** Restores the membership: a purchase found by billing shows the congratulations; else the access server is asked. */
    private fun restore(activity: Activity) {
        val services = PurchaseServices.get(activity)
        services.scope.launch {
            services.billing.refreshPurchases()
            if (services.proStatus.isPro()) {
                DialogLauncher.show(activity, FlowStepDispatcher(16))
            } else if (!AccessServer.checkAccess()) {
                AccessDeniedActivity.Companion.start(activity)
            }
        }
    }

    /** Shows a dialog body whose positive button then runs onPositive. */
    private fun confirm(activity: Activity, body: FlowStepDispatcher, onPositive: () -> Unit): LauncherDialog =
        DialogLauncher.show(activity, { builder: DialogBuilder ->
            body.invoke(builder)
            builder.positiveListener = { _: Any?, _: Any?, _: Any? -> onPositive() }
        })
}
