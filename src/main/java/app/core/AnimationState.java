package app.core;

/** The state of a running scroll animation. */
public final class AnimationState {
}
