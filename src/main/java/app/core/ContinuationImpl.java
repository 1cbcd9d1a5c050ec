/*
 * Resumes a suspended coroutine of its owner: it stores the result, sets the sign bit of stateBits
 * as a marker, and re-enters owner.execute with itself.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ContinuationOwner owner;
    public Object result;
    public int stateBits;
    public Continuation continuation;
    public long resumeIndex;

    public ContinuationImpl(ContinuationOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.result = data;
        this.stateBits |= Integer.MIN_VALUE;
        return owner.execute(null, this);
    }
}
