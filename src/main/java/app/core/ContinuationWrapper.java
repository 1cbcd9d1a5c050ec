package app.core;

public final class ContinuationWrapper extends ContinuationBase {
    public Object result;
    public int label;
    public final Invokable owner;

    public ContinuationWrapper(Invokable invoke, ContinuationBase $completion) {
        super($completion);
        this.owner = invoke;
    }

    @Override // app.core.ContinuationBase
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resumption, so owner.invoke continues with this continuation
        // instead of starting fresh.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.invoke(null, this);
        // The suspension marker is passed through as is; only a finished value is wrapped.
        if (outcome == CoroutineIntrinsics.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result2(outcome);
    }
}
