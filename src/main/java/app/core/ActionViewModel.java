package app.core;

import androidx.lifecycle.ViewModel;

/** View model whose button actions run as tasks in its scope. */
public final class ActionViewModel extends ViewModel {
    public final TaskScope scope;

    public ActionViewModel(TaskScope scope) {
        this.scope = scope;
    }
}
