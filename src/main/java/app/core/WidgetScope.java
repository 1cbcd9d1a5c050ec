/*
 * A CoroutineScope whose context is fixed at construction and returned unchanged by
 * getCoroutineContext. launch hands this scope, an extra context and the block to
 * CoroutineLauncher.launch and returns the Job it gets back.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** The scope of a widget screen's coroutines. */
public final class WidgetScope implements CoroutineScope {
    public final CoroutineContext coroutineContext;

    public WidgetScope(CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    public final Job launch(CoroutineContext context, Function2 block) {
        return CoroutineLauncher.launch(this, context, 0, block, 2);
    }
}
