/*
 * A singleton TransitionStyle; use INSTANCE, since the constructor is private.
 */
package app.core;

/** Pages change without animation. */
public final class NoTransition implements TransitionStyle {
    public static final NoTransition INSTANCE = new NoTransition();

    private NoTransition() {
    }
}
