package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/** Main-thread scope of the settings screens; selectValue runs an action in it. */
public final class WorkScope implements kotlinx.coroutines.CoroutineScope, Dispatcher {
    public final CoroutineContext context = SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate());

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public void selectValue(Runnable action) {
        action.run();
    }
}
