package app.core;

/** A contact read from the contacts provider; starred marks the list it was read for. */
public final class ContactEntry {
    public final long id;
    public final String name;
    public final String lookupKey;
    public final boolean starred;

    public ContactEntry(long id, String name, String lookupKey, boolean starred) {
        this.id = id;
        this.name = name;
        this.lookupKey = lookupKey;
        this.starred = starred;
    }
}
