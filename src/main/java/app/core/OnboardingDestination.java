package app.core;

/** Onboarding screens a step can open. */
public enum OnboardingDestination {
    ONBOARDING_CUSTOMIZE_HOME_SCREEN,
    ONBOARDING_CHOOSE_FEATURES
}
