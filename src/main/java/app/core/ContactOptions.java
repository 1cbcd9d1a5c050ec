package app.core;

/** The contact choices of the settings: writing a mail goes through mailComposer. */
public final class ContactOptions {
    public final MailComposer mailComposer;

    public ContactOptions(MailComposer mailComposer) {
        this.mailComposer = mailComposer;
    }
}
