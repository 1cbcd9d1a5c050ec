/*
 * Opens the privacy policy link from the legal documents with the settings screen's context when
 * the preference is clicked, using LinkOpener. It always answers the click with false.
 */
package app.core;

/** Advanced settings click (type 1): opens the privacy policy. */
public final class DocumentClickHandler implements ClickAction {
    public final int type;
    public final SettingsScreen screen;
    public final LegalDocuments documents;

    public DocumentClickHandler(int type, SettingsScreen screen, LegalDocuments documents) {
        this.type = type;
        this.screen = screen;
        this.documents = documents;
    }

    @Override
    public boolean handleClick(PreferenceItem item, ClickEvent event) {
        LinkOpener.openLink(this.screen.context, this.documents.privacyPolicyUrl);
        return false;
    }
}
