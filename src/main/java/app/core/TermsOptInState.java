package app.core;

/** The user's answers to the new terms: accepted, analytics opt-in. */
public final class TermsOptInState {
    public boolean accepted;
    public boolean analyticsOptIn;
}
