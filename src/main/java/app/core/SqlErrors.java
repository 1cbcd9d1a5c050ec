package app.core;

import android.database.sqlite.SQLiteException;

/** Raises SQLite errors by their result code. */
public final class SqlErrors {
    private SqlErrors() {
    }

    public static void fail(int code, String message) {
        throw new SQLiteException("Error code: " + code + (message != null ? ", message: " + message : ""));
    }
}
