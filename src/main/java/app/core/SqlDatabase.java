package app.core;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** A connection to the app's database, on which the DAO bodies prepare their statements. */
public final class SqlDatabase {
    public final SupportSQLiteDatabase db;

    public SqlDatabase(SupportSQLiteDatabase db) {
        this.db = db;
    }

    public final SupportStatement prepare(String sql) {
        return new SupportStatement(this.db, sql);
    }
}
