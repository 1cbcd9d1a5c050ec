package app.core;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import dralalio.launcher.R;
import dralalio.launcher.access.AccessServer;
import dralalio.launcher.niagarald.SystemBarsViewModel;

/** Signs in or refreshes access through the access server and publishes the answer. */
public final class AccessDeniedPresenter {
    public final AccessDeniedHost host;

    public AccessDeniedPresenter(AccessDeniedHost host) {
        this.host = host;
    }

    public final void signIn() {
        this.publish(AccessServer.signIn(), R.string.access_denied_sign_in_failed);
    }

    public final void refreshAccess() {
        this.publish(AccessServer.checkAccess(), R.string.access_denied_message);
    }

    private void publish(boolean granted, int deniedMessage) {
        Activity activity = (Activity) this.host;
        SystemBarsViewModel viewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(SystemBarsViewModel.class);
        AccessState state = granted ? new AccessState(AccessStatus.GRANTED, "")
            : new AccessState(AccessStatus.DENIED, activity.getText(deniedMessage));
        viewModel.stateFlow.update(state, false);
    }
}
