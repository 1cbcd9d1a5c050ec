/*
 * Holds the suspended state of SuspendingTask.execute, with fields for values kept across a
 * suspension, and resumes that method when the coroutine continues.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
    public final SuspendingTask impl;
    public int label;
    public long spilledLong;
    public SavedState spilledState;
    public Object result;
    public SuspendingTask spilledTask;
    public Throwable caughtError;

    public SuspendingContinuation(SuspendingTask suspendingTask, Continuation continuation) {
        super(continuation);
        this.impl = suspendingTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the next execute call as a resumption rather than a
        // fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.impl.execute(null, this);
    }
}
