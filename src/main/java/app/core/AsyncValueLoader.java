/*
 * Loads a value once through a ValueSource on an Executor and lets callers block until it is
 * ready. ensureTask starts a task under this object's lock when there is none yet or the last one
 * finished without success, and otherwise hands back the running or successful task. getBlocking
 * returns an already successful result at once; if there is none, it waits through awaitResult.
 * awaitResult registers one TaskListener for success, failure and cancellation on the shared
 * taskKey executor and waits on the listener's CountDownLatch. A failure, timeout or interrupt
 * makes getBlocking return null.
 */
package app.core;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class AsyncValueLoader {
    public static final HashMap cache = new HashMap<>();
    public static final InlineExecutor taskKey = new InlineExecutor(1);
    public final Executor executor;
    public final ValueSource source;
    /**
     * Guarded by this object's monitor; null until ensureTask first runs, then always the most
     * recently started task, whether running, failed or successful.
     */
    public LoadTask pending;

    public AsyncValueLoader(Executor executor, ValueSource source) {
        this.executor = executor;
        this.source = source;
        this.pending = null;
    }

    // Blocks for at most five seconds.
    public static Object awaitResult(LoadTask task)
            throws InterruptedException, ExecutionException, TimeoutException {
        TaskListener latch = new TaskListener(6);
        InlineExecutor key = taskKey;
        // The same listener goes on all three outcomes, so whichever one happens first is what
        // releases the wait below.
        task.addOnSuccessListener(key, latch);
        task.addOnFailureListener(key, latch);
        task.addOnCanceledListener(key, latch);
        // await returns false if the latch has not reached zero within five seconds, and that
        // becomes a TimeoutException rather than a null result.
        if (!((CountDownLatch) latch.payload).await(5L, TimeUnit.SECONDS)) {
            throw new TimeoutException("Task await timed out.");
        }
        // A task that completed without success, including a cancelled one, falls through to the
        // ExecutionException.
        if (task.isSuccessful()) {
            return task.getResult();
        }
        throw new ExecutionException(task.getException());
    }

    public final LoadedValue getBlocking() {
        // Fast path under the lock: a task that has already succeeded is returned without adding
        // listeners or waiting.
        synchronized (this) {
            LoadTask task = this.pending;
            if (task != null && task.isSuccessful()) {
                return (LoadedValue) this.pending.getResult();
            }
        }
        try {
            LoadedValue result = (LoadedValue) awaitResult(ensureTask());
            return result;
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            if (e instanceof InterruptedException) {
                // Restores the interrupt status that the interrupted wait cleared, so code further
                // up can still see it.
                Thread.currentThread().interrupt();
            }
            // Timeout, failure and interrupt all end here, so callers must treat null as a missing
            // value.
            return null;
        }
    }

    // Starts a new load unless one is running or has succeeded.
    public final synchronized LoadTask ensureTask() {
        LoadTask task = this.pending;
        // && binds tighter than ||, so a new load starts only when there is no task, or the last
        // task is complete and unsuccessful; a running or successful task is reused.
        if (task == null || task.isComplete() && !this.pending.isSuccessful()) {
            Executor executor = this.executor;
            ValueSource source = this.source;
            this.pending = TaskRunner.call(executor, new SourceCallable(0, source));
        }
        return this.pending;
    }
}
