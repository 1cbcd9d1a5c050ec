/*
 * Wraps a kotlinx CancellableContinuationImpl around a delegate continuation, so callback-based
 * code can suspend, resume with a result, or be cancelled. Every method forwards to the wrapped
 * continuation. The resume mode given to the constructor is the kotlinx dispatch mode.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuationImpl;

/** A cancellable suspension point (kotlinx's CancellableContinuationImpl) for code that waits on a callback. */
public final class CancellableWaiter implements Continuation<Object> {
    public final CancellableContinuationImpl<Object> continuation;

    public CancellableWaiter(int resumeMode, Continuation<Object> delegate) {
        this.continuation = new CancellableContinuationImpl<>(delegate, resumeMode);
        // Links the continuation to the caller's job, so cancelling that job cancels this wait.
        this.continuation.initCancellability();
    }

    public void invokeOnCancellation(Function1<? super Throwable, Unit> handler) {
        this.continuation.invokeOnCancellation(handler);
    }

    /**
     * Returns whether this call did the cancelling. It is false if the wait had already completed
     * or been cancelled.
     */
    public boolean cancel(Throwable cause) {
        return this.continuation.cancel(cause);
    }

    /** COROUTINE_SUSPENDED while waiting, else the value it was resumed with. */
    public Object getResult() {
        return this.continuation.getResult();
    }

    @Override
    public CoroutineContext getContext() {
        return this.continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        // result is a Kotlin Result value, holding either a plain value or a failure.
        this.continuation.resumeWith(result);
    }
}
