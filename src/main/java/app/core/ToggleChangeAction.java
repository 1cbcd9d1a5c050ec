package app.core;

/** The breaker switch: kind 1 hands the new checked state to the breaker's callback. */
public final class ToggleChangeAction implements Action {
    public final BreakerHolder holder;
    public final int kind;

    public ToggleChangeAction(BreakerHolder holder, Object completion, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object checked) {
        return DialogCalls.call(this.holder.callback, checked, null);
    }
}
