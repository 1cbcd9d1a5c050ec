/*
 * A FutureTask that keeps listener and executor pairs until the task completes, then hands each
 * listener to its executor. Registration and the done() handoff share one lock, so each listener
 * added runs exactly once.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

/** FutureTask that runs its listeners once done. */
public final class WrappedTask extends FutureTask implements CallbackFuture {
    private final List<Object[]> listeners = new ArrayList<>();

    public WrappedTask(Callable callable) {
        super(callable);
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        synchronized (this.listeners) {
            if (!isDone()) {
                this.listeners.add(new Object[]{listener, executor});
                return;
            }
        }
        // Reached only after the task is done, so the listener runs straight away, outside the
        // lock.
        executor.execute(listener);
    }

    @Override
    protected final void done() {
        List<Object[]> waiting;
        synchronized (this.listeners) {
            waiting = new ArrayList<>(this.listeners);
            // Copied and cleared under the lock, then run outside it. isDone is already true when
            // done() runs, so no later addListener can land in the list.
            this.listeners.clear();
        }
        for (Object[] entry : waiting) {
            ((Executor) entry[1]).execute((Runnable) entry[0]);
        }
    }
}
