package app.core;

/** How an onboarding page comes and goes: none, fade or refraction. */
public interface TransitionStyle {
}
