/*
 * Carries the label and resumed result for ScopedTask.run. On each resume it stores the incoming
 * value, sets the sign bit of label, and calls run again with a null first argument and this
 * continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for the suspending call of {@link ScopedTask#run}.
 */
public final class ScopedContinuation2 extends ContinuationImpl {
    public int label;
    public Object result;
    public final ScopedTask owner;

    public ScopedContinuation2(ScopedTask owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
