package app.core;

/** OnboardingHandler's companion object. */
public final class OnboardingHandlerCompanion {
}
