package app.core;

public final class SuspendingContinuation2 extends BaseContinuation {
    public Object result;
    public int label;
    public PendingResult completion;

    public SuspendingContinuation2(SuspendingTask owner, BaseContinuation parent) {
        super(parent);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The result is stored and the sign bit of label is set before owner.invoke runs, so both
        // are set when it reads this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }

    public final SuspendingTask owner;
}
