/*
 * Holds the saved state of one suspendable call into WidgetPreviewOwner: its last result, a flag
 * and a label. On resumption, invokeSuspend stores the incoming result, sets label's top bit, and
 * re-enters the owner's runStateMachine with this object.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WidgetPreviewContinuation extends ContinuationImpl {
    public Object result;
    public boolean hasResult;
    public int label;
    public final WidgetPreviewOwner owner;

    public WidgetPreviewContinuation(WidgetPreviewOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.runStateMachine(this);
    }
}
