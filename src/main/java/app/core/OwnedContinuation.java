/*
 * Carries state between resumptions of OwnedTask.run: label and result hold the resume point and
 * the value passed back, and the Step and StateMachine fields give run slots it can read and
 * write. Each resume stores the incoming result, sets the sign bit of label, and calls run again
 * with this same continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for the suspending call of {@link OwnedTask#run}.
 */
public final class OwnedContinuation extends ContinuationImpl {
    public Step nextStep;
    public int label;
    public Object result;
    public Step resumeStep;
    public Step suspendStep;
    public StateMachine stateMachine;
    public final OwnedTask owner;

    public OwnedContinuation(OwnedTask owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}
