package app.core;

/** Opens an onboarding screen for a step. */
public interface OnboardingNavigator {
    void navigate(OnboardingDestination destination, Object step);
}
