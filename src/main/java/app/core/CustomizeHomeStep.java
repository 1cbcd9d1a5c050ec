package app.core;

/** An onboarding step: its completed flag and the navigator that opens its screen. */
public final class CustomizeHomeStep {
    public final BooleanPref completedPref;
    public final OnboardingNavigator navigator;

    public CustomizeHomeStep(BooleanPref completedPref, OnboardingNavigator navigator) {
        this.completedPref = completedPref;
        this.navigator = navigator;
    }
}
