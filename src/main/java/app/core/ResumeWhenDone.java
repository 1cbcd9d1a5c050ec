/*
 * A Runnable, run once its future completes, that passes the outcome to a waiter. It checks for
 * cancellation first, then reads the value without interruption, and otherwise wraps the execution
 * failure with ResultChecks.failure.
 */
package app.core;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Resumes a waiter with a finished future's value or failure; a cancelled future cancels the waiter. */
public final class ResumeWhenDone implements Runnable {
    public final int kind;
    public final Future<?> future;
    public final CancellableWaiter waiter;

    public ResumeWhenDone(int kind, Future<?> future, CancellableWaiter waiter) {
        this.kind = kind;
        this.future = future;
        this.waiter = waiter;
    }

    @Override
    public void run() {
        if (this.future.isCancelled()) {
            this.waiter.cancel(null);
            return;
        }
        try {
            this.waiter.resumeWith(FutureState.getUninterruptibly(this.future));
        } catch (ExecutionException e) {
            // The cause is unwrapped so the waiter sees the task's own exception; when the cause
            // is null, the ExecutionException itself is used.
            this.waiter.resumeWith(ResultChecks.failure(e.getCause() != null ? e.getCause() : e));
        }
    }
}
