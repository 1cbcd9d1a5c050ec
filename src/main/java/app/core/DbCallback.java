package app.core;

import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

/** Holds the one wrapper of an open database, so every callback sees the same object. */
public final class DbCallback {
    public FrameworkSQLiteDatabase db;

    /** mask: the caller's defaults mask; the holder starts empty. */
    public DbCallback(int mask) {
    }

    public final FrameworkSQLiteDatabase wrap(SQLiteDatabase database) {
        if (this.db == null || !this.db.isDelegate(database)) {
            this.db = new FrameworkSQLiteDatabase(database);
        }
        return this.db;
    }
}
