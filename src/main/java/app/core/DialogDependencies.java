package app.core;

import kotlinx.coroutines.CoroutineScope;

/** What a dialog layer gets from its host: the host's scope and resources. */
public final class DialogDependencies {
    public final CoroutineScope scope;
    public final ResourceProvider resources;

    public DialogDependencies(CoroutineScope scope, ResourceProvider resources) {
        this.scope = scope;
        this.resources = resources;
    }
}
