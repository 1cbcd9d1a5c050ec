/*
 * Immutable pair of web addresses, the privacy policy and the terms of service, fixed at
 * construction.
 */
package app.core;

public final class LegalDocuments {
    public final String privacyPolicyUrl;
    public final String termsOfServiceUrl;

    public LegalDocuments(String privacyPolicyUrl, String termsOfServiceUrl) {
        this.privacyPolicyUrl = privacyPolicyUrl;
        this.termsOfServiceUrl = termsOfServiceUrl;
    }
}
