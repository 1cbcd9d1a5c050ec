/*
 * Continuation frame for SuspendingRun.run. On each resume it stores the result, sets the sign bit
 * of label, and calls run again with this frame, so run can continue from where it suspended.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScopedContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SuspendingRun owner;

    public ScopedContinuation(SuspendingRun owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
