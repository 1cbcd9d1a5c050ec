/*
 * A Function0 that reports leaving a transition state by calling the controller's onExit with the
 * stored state and target. The continuation argument is accepted but not stored.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Tells the controller the state was left. */
public final class StateExitLambda implements Function0 {
    public final TransitionController controller;
    public final TransitionState state;
    public final TransitionTarget target;

    public StateExitLambda(TransitionController controller, TransitionState state, TransitionTarget target, Object continuation) {
        this.controller = controller;
        this.state = state;
        this.target = target;
    }

    @Override
    public Object invoke() {
        // The call repeats on every invoke, with no guard against running twice.
        this.controller.onExit(this.state, this.target);
        return Unit.INSTANCE;
    }
}
