package app.core;

import android.database.sqlite.SQLiteDatabase;

/** Opens SQLite databases by path; payload is what the owner attached to it. */
public final class DatabaseFactory {
    public final Object payload;

    public DatabaseFactory(Object payload) {
        this.payload = payload;
    }

    public final SQLiteDatabase open(String name) {
        return SQLiteDatabase.openOrCreateDatabase(name, null);
    }
}
