/*
 * Immutable named state whose name appears in TransitionController's log lines.
 */
package app.core;

public final class TransitionState {
    public final String name;

    public TransitionState(String name) {
        this.name = name;
    }
}
