package app.core;

/** Contact with support: where its e-mails go. */
public final class SupportHolder {
    public final String address;

    public SupportHolder(String address) {
        this.address = address;
    }
}
