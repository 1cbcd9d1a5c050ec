/*
 * Holds a click action for an advanced settings item. Whatever item or event it gets, a click
 * opens the terms-of-service URL from documents in the screen's context and then returns false.
 */
package app.core;

/** Advanced settings click (type 1): opens the terms of service. */
public final class OutlineChromaDrawable implements ClickAction {
    public final int type;
    public final SettingsScreen screen;
    public final LegalDocuments documents;
    public final boolean flag;

    public OutlineChromaDrawable(int type, SettingsScreen screen, LegalDocuments documents, boolean flag) {
        this.type = type;
        this.screen = screen;
        this.documents = documents;
        this.flag = flag;
    }

    @Override
    public boolean handleClick(PreferenceItem item, ClickEvent event) {
        LinkOpener.openLink(this.screen.context, this.documents.termsOfServiceUrl);
        return false;
    }
}
