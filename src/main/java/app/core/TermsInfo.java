package app.core;

/** The terms a user is asked to accept: when they take effect and where they are published. */
public final class TermsInfo {
    public final long effectiveEpochDay;
    public final String effectiveDate;
    public final String privacyPolicyUrl;
    public final String termsUrl;

    public TermsInfo(long effectiveEpochDay, String effectiveDate, String privacyPolicyUrl, String termsUrl) {
        this.effectiveEpochDay = effectiveEpochDay;
        this.effectiveDate = effectiveDate;
        this.privacyPolicyUrl = privacyPolicyUrl;
        this.termsUrl = termsUrl;
    }
}
