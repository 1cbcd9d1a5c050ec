/*
 * Coroutine body that runs LinkAction's superclass conversion with the stored context and toast
 * flag and returns its result. invoke builds a fresh copy through create, then starts it; label
 * records whether the conversion has already been called.
 */
package app.core;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

/** The coroutine body of LinkAction.performConversion: runs the superclass conversion. */
public final class ConversionContinuation extends ContinuationImpl implements Function2 {
    public final LinkAction action;
    public final Context context;
    public final boolean showToast;
    public final int kind;
    public int label;

    public ConversionContinuation(LinkAction action, Context context, boolean showToast, Continuation completion, int kind) {
        super(completion);
        this.action = action;
        this.context = context;
        this.showToast = showToast;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object scope, Continuation completion) {
        // Each copy starts at label 0 with the new completion.
        return new ConversionContinuation(this.action, this.context, this.showToast, completion, this.kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ConversionContinuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (this.label == 0) {
            // Set before the call so that, if it suspends, the resume enters the second branch
            // instead of converting again.
            this.label = 1;
            // Returns the conversion's value, or the suspended marker if it suspended.
            return LinkAction.callSuperPerformConversion(this.action, this.context, this.showToast, this);
        }
        // On resume, a failed result rethrows its exception; otherwise its value is the body's
        // result.
        ResultKt.throwOnFailure(result);
        return result;
    }
}
