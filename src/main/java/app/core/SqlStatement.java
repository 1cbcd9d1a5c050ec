/*
 * Wraps a compiled SQLiteStatement. Each method forwards directly to it, so callers bind values by
 * index, execute the statement elsewhere and then close it. Bind indexes are 1-based, as in
 * SQLiteStatement.
 */
package app.core;

import android.database.sqlite.SQLiteStatement;

/** A compiled statement that yields no rows: it is bound, then executed. */
public final class SqlStatement implements AutoCloseable {
    public final SQLiteStatement statement;

    public SqlStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public final void bindLong(int index, long value) {
        this.statement.bindLong(index, value);
    }

    /**
     * The parameter order is reversed from the other binders, so callers pass the value first and
     * the index second.
     */
    public final void bindDouble(double value, int index) {
        this.statement.bindDouble(index, value);
    }

    public final void bindString(int index, String value) {
        this.statement.bindString(index, value);
    }

    public final void bindBlob(int index, byte[] value) {
        this.statement.bindBlob(index, value);
    }

    public final void bindNull(int index) {
        this.statement.bindNull(index);
    }

    /**
     * Resets every bound parameter, so the statement can be bound again for another run.
     */
    public final void clearBindings() {
        this.statement.clearBindings();
    }

    @Override
    public final void close() {
        // Releases the compiled statement; it must not be used after this. AutoCloseable lets
        // try-with-resources make the call.
        this.statement.close();
    }
}
