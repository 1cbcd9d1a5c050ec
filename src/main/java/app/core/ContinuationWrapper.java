/*
 * Continuation for a suspending Function2: it stores the resumed result and state label, then
 * calls the owner again with itself as the continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ContinuationWrapper extends ContinuationImpl {
    public Object result;
    public int label;
    public final Function2 owner;

    public ContinuationWrapper(Function2 invoke, Continuation $completion) {
        super($completion);
        this.owner = invoke;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit flags the label for the owner when it is re-entered.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.invoke(null, this);
        // The suspend marker passes through unchanged; any other outcome is wrapped in Result2.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result2(outcome);
    }
}
