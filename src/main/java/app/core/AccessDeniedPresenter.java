/*
 * Backs the access-denied screen: signIn runs the account sign-in dialogs and refreshAccess asks
 * the access server, and both end in publish. publish writes an AccessState into the activity's
 * SystemBarsViewModel flow, which passes it to the bound host. The host must be an Activity, since
 * each path casts it.
 */
package app.core;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import dralalio.launcher.R;
import dralalio.launcher.access.AccessServer;
import dralalio.launcher.niagarald.SystemBarsViewModel;

/** Signs in through the account dialogs or refreshes access through the access server, and publishes the answer. */
public final class AccessDeniedPresenter {
    public final AccessDeniedHost host;

    public AccessDeniedPresenter(AccessDeniedHost host) {
        this.host = host;
    }

    public final void signIn() {
        // Only a refused sign-in publishes, as DENIED with the sign-in-failed text.
        AccountDialogs.signIn((Activity) this.host, () -> this.publish(false, R.string.access_denied_sign_in_failed));
    }

    public final void refreshAccess() {
        boolean granted = AccessServer.checkAccess();
        this.publish(granted, R.string.access_denied_message);
        if (!granted) {
            DialogLauncher.show((Activity) this.host, new FlowStepDispatcher(2));
        }
    }

    private void publish(boolean granted, int deniedMessage) {
        Activity activity = (Activity) this.host;
        SystemBarsViewModel viewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(SystemBarsViewModel.class);
        // A granted state carries an empty message.
        AccessState state = granted ? new AccessState(AccessStatus.GRANTED, "")
            : new AccessState(AccessStatus.DENIED, activity.getText(deniedMessage));
        viewModel.stateFlow.update(state, false);
    }
}
