/*
 * Completes exactly once with a result, an exception or a cancellation, then hands this task to
 * each listener registered for the matching outcome, on that listener's executor. All state is
 * guarded by lock. Listeners added after completion are notified at once.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** Result of background work: succeeded with a result, failed with an exception, or canceled. */
public final class LoadTask {
    private final Object lock = new Object();
    private boolean complete;
    private boolean canceled;
    private Object result;
    private Exception exception;
    /**
     * Each entry is {outcome code, executor, listener}; the codes match outcome(): 0 success, 1
     * failure, 2 canceled.
     */
    private final List<Object[]> listeners = new ArrayList<>();

    public final boolean isComplete() {
        synchronized (this.lock) {
            return this.complete;
        }
    }

    public final boolean isSuccessful() {
        synchronized (this.lock) {
            return this.complete && !this.canceled && this.exception == null;
        }
    }

    public final Object getResult() {
        synchronized (this.lock) {
            // A canceled task is complete and has no exception, so this returns its null result
            // rather than throwing.
            if (!this.complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (this.exception != null) {
                throw new IllegalStateException(this.exception);
            }
            return this.result;
        }
    }

    public final Exception getException() {
        synchronized (this.lock) {
            return this.exception;
        }
    }

    public final void setResult(Object result) {
        finish(result, null, false);
    }

    public final void setException(Exception exception) {
        finish(null, exception, false);
    }

    public final void cancel() {
        finish(null, null, true);
    }

    public final LoadTask addOnSuccessListener(Executor executor, TaskListener listener) {
        return listen(0, executor, listener);
    }

    public final LoadTask addOnFailureListener(Executor executor, TaskListener listener) {
        return listen(1, executor, listener);
    }

    public final LoadTask addOnCanceledListener(Executor executor, TaskListener listener) {
        return listen(2, executor, listener);
    }

    private LoadTask listen(int outcome, Executor executor, TaskListener listener) {
        // The completion check and the add share the lock. So a listener is either queued before
        // finish copies the list, or it sees the task complete and is notified below, never lost
        // in between.
        synchronized (this.lock) {
            if (!this.complete) {
                this.listeners.add(new Object[]{outcome, executor, listener});
                return this;
            }
        }
        notify(outcome, executor, listener);
        return this;
    }

    private int outcome() {
        // Cancellation is checked first. setException(null) leaves exception null, so that task
        // counts as a success, outcome 0.
        return this.canceled ? 2 : this.exception != null ? 1 : 0;
    }

    private void notify(int outcome, Executor executor, TaskListener listener) {
        // Listeners for other outcomes are skipped; a failure listener on a task that succeeded
        // never runs.
        if (outcome == outcome()) {
            executor.execute(() -> listener.onOutcome(this));
        }
    }

    private void finish(Object result, Exception exception, boolean canceled) {
        List<Object[]> waiting;
        synchronized (this.lock) {
            // A second setResult, setException or cancel throws instead of overwriting the first
            // outcome.
            if (this.complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.complete = true;
            this.result = result;
            this.exception = exception;
            this.canceled = canceled;
            waiting = new ArrayList<>(this.listeners);
            this.listeners.clear();
        }
        // The pending listeners were copied and cleared under the lock but are notified outside
        // it, so an executor that runs work inline does not hold the lock while the listener runs.
        for (Object[] entry : waiting) {
            notify((Integer) entry[0], (Executor) entry[1], (TaskListener) entry[2]);
        }
    }
}
