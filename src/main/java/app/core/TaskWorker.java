/*
 * Hands each submitted Runnable straight to the executor, so threading and ordering depend on that
 * executor.
 */
package app.core;

import java.util.concurrent.Executor;

/** Runs submitted tasks on its executor. */
public final class TaskWorker {
    public final Executor executor;

    public TaskWorker(Executor executor) {
        this.executor = executor;
    }

    public void submit(Runnable task) {
        this.executor.execute(task);
    }
}
