package app.core;

/**
 * Holds an entry list together with its database header. Both fields are set once in the
 * constructor.
 */
public final class DatabaseFields {
    public final EntryList entries;
    public final DatabaseHeader header;

    public DatabaseFields(EntryList entries, DatabaseHeader header) {
        this.entries = entries;
        this.header = header;
    }
}
