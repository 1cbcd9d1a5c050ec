package app.core;

/** A statement of one connection: its SQL and whether it has been closed. */
public abstract class BaseStatement implements RowCursor {
    public final DatabaseHelper helper;
    public final String sql;
    public boolean closed;

    public BaseStatement(DatabaseHelper helper, String sql) {
        this.helper = helper;
        this.sql = sql;
    }

    /** Fails with SQLITE_MISUSE (21) once the statement is closed. */
    public final void checkOpen() {
        if (this.closed) {
            SqlErrors.fail(21, "statement is closed");
        }
    }

    /** A statement that yields no rows never has one to read. */
    @Override
    public boolean hasRow() {
        return false;
    }

    /** Statements without rows run to completion on step, so there is nothing to rewind. */
    @Override
    public void reset() {
    }
}
