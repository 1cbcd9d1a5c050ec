package dralalio.launcher.niagarald;

import androidx.lifecycle.ViewModel;

import app.core.AccessState;
import app.core.AccessStateFlow;

/** Holds the access state of the access-denied screen. */
public final class SystemBarsViewModel extends ViewModel {
    public final AccessStateFlow stateFlow = new AccessStateFlow();

    public final AccessState getState() {
        return this.stateFlow.value;
    }
}
