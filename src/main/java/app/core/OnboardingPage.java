package app.core;

/** An onboarding page; its fragment is tagged "##ONBOARDING##" + id. */
public final class OnboardingPage {
    public final String id;

    public OnboardingPage(String id) {
        this.id = id;
    }
}
