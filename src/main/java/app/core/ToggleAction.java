package app.core;

/** Sheet item body: kind 1 opens the leisure-app picker through the breaker's callback. */
public final class ToggleAction implements Action {
    public final boolean enabled;
    public final BreakerHolder holder;
    public final int kind;

    public ToggleAction(boolean enabled, BreakerHolder holder, int kind) {
        this.enabled = enabled;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object sheet) {
        return DialogCalls.call(this.holder.callback, Boolean.valueOf(this.enabled), null);
    }
}
