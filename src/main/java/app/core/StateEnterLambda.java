/*
 * A Function0 that reports entry into a transition state to its controller. The constructor
 * accepts a continuation but does not keep it, so calling invoke only forwards the stored state
 * and target to onEnter.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 5: tells the controller the state was entered. */
public final class StateEnterLambda implements Function0 {
    public final TransitionController controller;
    public final TransitionState state;
    public final TransitionTarget target;
    /**
     * The kind is stored but invoke never reads it.
     */
    public final int kind;

    public StateEnterLambda(TransitionController controller, TransitionState state, TransitionTarget target, Object continuation, int kind) {
        this.controller = controller;
        this.state = state;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // This can run any number of times, and each call notifies the controller again.
        this.controller.onEnter(this.state, this.target);
        return Unit.INSTANCE;
    }
}
