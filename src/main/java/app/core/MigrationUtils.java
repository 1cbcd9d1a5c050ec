package app.core;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** Steps of a schema migration. */
public final class MigrationUtils {
    private MigrationUtils() {
    }

    /** Runs the statements in the order given; the first failure stops the rest. */
    public static void executeAll(SupportSQLiteDatabase db, String... statements) {
        for (String sql : statements) {
            db.execSQL(sql);
        }
    }
}
