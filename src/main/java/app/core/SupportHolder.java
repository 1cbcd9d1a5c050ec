package app.core;

/** Contact with support: where its e-mails go. */
public final class SupportHolder {
    /** The support mailbox (a placeholder on the domain the help links use). */
    public static final String ADDRESS = "support@app.example";
    public final String address;

    public SupportHolder(String address) {
        this.address = address;
    }
}
