package app.core;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** Node of a modifier chain; its scope runs its work on the main thread. */
public class EventHandlerBase {
    private CoroutineScope scope;

    public final CoroutineScope scope() {
        if (this.scope == null) {
            this.scope = CoroutineScopeKt.MainScope();
        }
        return this.scope;
    }
}
