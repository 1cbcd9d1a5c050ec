package app.core;

/** Pages fade in and out. */
public final class FadeTransition implements TransitionStyle {
}
