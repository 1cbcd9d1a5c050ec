package app.core;

/** An onboarding step: its completed flag and the navigator that opens its screen. */
public final class ChooseFeaturesStep {
    public final BooleanPref completedPref;
    public final OnboardingNavigator navigator;

    public ChooseFeaturesStep(BooleanPref completedPref, OnboardingNavigator navigator) {
        this.completedPref = completedPref;
        this.navigator = navigator;
    }
}
