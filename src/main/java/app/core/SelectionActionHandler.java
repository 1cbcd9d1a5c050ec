package app.core;

import kotlinx.coroutines.CoroutineScope;

/** Runs selection actions in its scope. */
public final class SelectionActionHandler {
    public final CoroutineScope scope;

    public SelectionActionHandler(CoroutineScope scope) {
        this.scope = scope;
    }
}
