/*
 * A function object for a dialog button: invoke casts the stored target to PaywallScreen, calls
 * retry whatever the kind or arguments, then returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/** Dialog button bodies by kind; kind 0 retries loading the paywall. */
public final class RetryBlock implements Function3<Object, Object, Object, Object> {
    /**
     * The target must be a PaywallScreen, or invoke throws ClassCastException.
     */
    public final Object target;
    public final Continuation completion;
    public final int kind;

    public RetryBlock(Object target, Continuation completion, int kind) {
        this.target = target;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object continuation) {
        ((PaywallScreen) this.target).retry();
        return Unit.INSTANCE;
    }
}
