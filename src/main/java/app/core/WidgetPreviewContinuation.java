package app.core;

public final class WidgetPreviewContinuation extends ContinuationBase {
    public Object result;
    public boolean hasResult;
    public int label;
    public final WidgetPreviewOwner owner;

    public WidgetPreviewContinuation(WidgetPreviewOwner owner, ContinuationBase completion) {
        this.owner = owner;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping the low bits, then re-enters the owner's state
        // machine with this continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.runStateMachine(this);
    }
}
