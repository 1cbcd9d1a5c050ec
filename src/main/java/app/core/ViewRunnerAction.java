/*
 * A coroutine body that, when run, records the given state's current value in shown and returns
 * Unit without suspending.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Coroutine body that gives a view holder its state (kind 7). */
public final class ViewRunnerAction implements Function2 {
    public final ViewHolderHolder holder;
    public final ViewState state;
    public final int kind;
    public Object shown;

    public ViewRunnerAction(ViewHolderHolder holder, ViewState state, Object continuation, int kind) {
        this.holder = holder;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The value is read when the body runs, so shown reflects the state at that moment, not at
        // construction.
        this.shown = this.state.value;
        return Unit.INSTANCE;
    }
}
