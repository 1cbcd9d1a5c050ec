package app.core;

/** Where the study's privacy notice is published (R.string.privacy_study_notice_url). */
public final class PrivacyNotices {
    public static final PrivacyNotices Companion = new PrivacyNotices();

    private PrivacyNotices() {
    }
}
