/*
 * Groups a list of entries with a DatabaseHeaderReader as two final fields set once in the
 * constructor.
 */
package app.core;

import java.util.List;

public final class DatabaseFields {
    public final List entries;
    public final DatabaseHeaderReader header;

    public DatabaseFields(List entries, DatabaseHeaderReader header) {
        this.entries = entries;
        this.header = header;
    }
}
