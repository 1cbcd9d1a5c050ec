/*
 * Records enter and exit events as text in log, so entering state A toward target B adds "enter A
 * -> B". Only onEnter changes current, so onExit leaves current on the state being left.
 */
package app.core;

import java.util.ArrayList;

/** Moves between states and tells who entered and left. */
public final class TransitionController {
    public final ArrayList<String> log = new ArrayList<>();
    public TransitionState current;

    public final void onEnter(TransitionState state, TransitionTarget target) {
        this.current = state;
        this.log.add("enter " + state.name + " -> " + target.name);
    }

    public final void onExit(TransitionState state, TransitionTarget target) {
        this.log.add("exit " + state.name + " -> " + target.name);
    }
}
