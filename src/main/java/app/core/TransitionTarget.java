/*
 * Immutable named target, printed after the arrow in TransitionController's log.
 */
package app.core;

public final class TransitionTarget {
    public final String name;

    public TransitionTarget(String name) {
        this.name = name;
    }
}
