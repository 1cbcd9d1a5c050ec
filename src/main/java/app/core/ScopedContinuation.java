package app.core;

public final class ScopedContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final CoroutineScope3 owner;

    public ScopedContinuation(CoroutineScope3 owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // app.core.ContinuationBase
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
