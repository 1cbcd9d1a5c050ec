/*
 * Holds the saved state of a suspending call between resumptions. Each constructor sets exactly
 * one of owner or suspendOwner and leaves the other null. invokeSuspend stores the incoming
 * result, sets a flag bit and re-enters the owning call, passing this object so that call can read
 * and update result, label, resultState and the other saved fields.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation of a suspending call: of SuspendingTask.invoke, or of SuspendOwner.execute when
 * built with a SuspendOwner.
 */
public final class SuspendingContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public PendingResult completion;
    public boolean savedFlag;
    public int resultState;
    public final SuspendOwner suspendOwner;

    public SuspendingContinuation2(SuspendingTask owner, Continuation parent) {
        super(parent);
        this.owner = owner;
        this.suspendOwner = null;
    }

    public SuspendingContinuation2(SuspendOwner owner, Continuation completion) {
      super(completion);
      this.suspendOwner = owner;
      this.owner = null;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The choice of branch rests on which owner the constructor set; the unused one is always
        // null.
        if (this.suspendOwner != null) {
            this.result = obj;
            // The top bit is ORed in, so the lower bits of resultState keep whatever the owner
            // saved before suspending.
            this.resultState |= Integer.MIN_VALUE;
            return this.suspendOwner.execute((Object)null, false, this);
        }
        this.result = obj;
        // The owner path flags label instead of resultState, then calls invoke with a null first
        // argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }

    public final SuspendingTask owner;
}
