package app.core;

import dralalio.launcher.savesystem.Database;

/** Where app entries are kept: the model's context and database. */
public final class EntryStore {
    public final Context context;
    public final Database database;

    public EntryStore(Context context, Database database) {
        this.context = context;
        this.database = database;
    }
}
