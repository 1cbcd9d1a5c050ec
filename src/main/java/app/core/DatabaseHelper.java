package app.core;

import android.database.sqlite.SQLiteDatabase;

/** A connection to one open SQLite database. */
public final class DatabaseHelper {
    public final SQLiteDatabase db;

    public DatabaseHelper(SQLiteDatabase db) {
        this.db = db;
    }

    /** Compiles sql now, so a syntax error fails here rather than on first use. */
    public final SqlStatement compile(String sql) {
        return new SqlStatement(this.db.compileStatement(sql));
    }
}
