/*
 * Suspends a coroutine until a ListenableFuture finishes. A done future yields its value or
 * failure at once. Otherwise a listener on the future resumes the waiter when it completes, and a
 * cancellation handler built from the future is registered on the waiter.
 */
package app.core;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Awaits a ListenableFuture without blocking: its value at once when done, else suspends until it completes. */
public final class WorkerFutures {
    private WorkerFutures() {
    }

    public static Object await(ListenableFuture<?> future, Object owner, Continuation<Object> continuation) throws Throwable {
        if (future.isDone()) {
            try {
                return FutureState.getUninterruptibly(future);
            } catch (ExecutionException e) {
                // Unwraps ExecutionException so the caller sees the future's own failure; the
                // wrapper is thrown only when it has no cause.
                throw e.getCause() != null ? e.getCause() : e;
            }
        }
        // The continuation is intercepted so resuming goes through its dispatcher, not the thread
        // that completes the future.
        CancellableWaiter waiter = new CancellableWaiter(1, IntrinsicsKt.intercepted(continuation));
        future.addListener(new ResumeWhenDone(12, future, waiter), ImmediateExecutor.INSTANCE);
        waiter.invokeOnCancellation(new CancelFutureHandler(17, future));
        return waiter.getResult();
    }
}
