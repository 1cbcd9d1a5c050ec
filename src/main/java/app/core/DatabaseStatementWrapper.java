/*
 * Adapts one of two underlying statement objects to the BaseStatement interface, with the choice
 * fixed by kind at construction. Kind 0 wraps a supplied RowCursor and forwards every bind, read,
 * reset and close to it. Stepping a kind 0 cursor also switches write-ahead logging on the
 * helper's database according to the first column of each row. Kind 1 compiles the SQL through the
 * helper: binds are forwarded after checkOpen, step executes the statement and reports no row, and
 * every column read fails with a "no row" error. Each method casts delegate according to kind, so
 * kind and the delegate's actual type must match.
 */
package app.core;

import java.io.IOException;

public final class DatabaseStatementWrapper extends BaseStatement {

    // 0: delegates to a RowCursor, 1: delegates to a compiled SqlStatement
    public final int kind;
    /**
     * Holds either the RowCursor or the compiled SqlStatement; it is typed AutoCloseable so one
     * field serves both kinds, and it is cast on every use.
     */
    public final AutoCloseable delegate;

    /**
     * Wraps an existing cursor; the SQL goes to the base class but is not compiled here.
     */
    public DatabaseStatementWrapper(DatabaseHelper database, String sql, RowCursor stmt) {
        super(database, sql);
        this.kind = 0;
        this.delegate = stmt;
    }

    /**
     * Compiles sql through the helper at construction; close later closes the resulting statement.
     */
    public DatabaseStatementWrapper(DatabaseHelper database, String sql) {
        super(database, sql);
        this.kind = 1;
        this.delegate = database.compile(sql);
    }

    @Override
    public final boolean step() {
        AutoCloseable stmt = this.delegate;
        switch (this.kind) {
            case 0:
                RowCursor rowCursor = (RowCursor) stmt;
                boolean result = rowCursor.step();
                // When no row is left, this returns false without touching the logging mode.
                if (!result) {
                    return result;
                }
                // Treats the first column of the current row as a journal mode name; only a
                // case-insensitive match of "wal" enables write-ahead logging, and any other
                // value, for example "delete", disables it.
                boolean isJournalWal = rowCursor.getString(0).equalsIgnoreCase("wal");
                DatabaseHelper database = this.helper;
                if (isJournalWal) {
                    database.db.enableWriteAheadLogging();
                } else {
                    database.db.disableWriteAheadLogging();
                }
                // Returns true so the caller can still read the current row from the cursor.
                return result;
            default:
                // Kind 1 checks the base open state before every use of the statement.
                checkOpen();
                ((SqlStatement) stmt).statement.execute();
                // A compiled statement is only executed, so step always reports no row; calling it
                // twice runs the statement twice.
                return false;
        }
    }

    @Override
    public final void bindLong(int index, long value) {
        AutoCloseable stmt = this.delegate;
        switch (this.kind) {
            case 0:
                ((RowCursor) stmt).bindLong(index, value);
                return;
            default:
                checkOpen();
                ((SqlStatement) stmt).bindLong(index, value);
                return;
        }
    }

    @Override
    public final void bindBlob(int index, byte[] value) {
        AutoCloseable stmt = this.delegate;
        switch (this.kind) {
            case 0:
                ((RowCursor) stmt).bindBlob(index, value);
                return;
            default:
                checkOpen();
                ((SqlStatement) stmt).bindBlob(index, value);
                return;
        }
    }

    @Override
    public final void bindNull(int index) {
        AutoCloseable stmt = this.delegate;
        switch (this.kind) {
            case 0:
                ((RowCursor) stmt).bindNull(index);
                return;
            default:
                checkOpen();
                ((SqlStatement) stmt).bindNull(index);
                return;
        }
    }

    @Override
    public final void clearBindings() {
        AutoCloseable stmt = this.delegate;
        switch (this.kind) {
            case 0:
                ((RowCursor) stmt).clearBindings();
                return;
            default:
                checkOpen();
                ((SqlStatement) stmt).clearBindings();
                return;
        }
    }

    @Override
    public final void bindText(int index, String value) {
        AutoCloseable stmt = this.delegate;
        switch (this.kind) {
            case 0:
                ((RowCursor) stmt).bindText(index, value);
                return;
            default:
                checkOpen();
                ((SqlStatement) stmt).bindString(index, value);
                return;
        }
    }

    @Override
    public final void close() throws IOException {
        AutoCloseable stmt = this.delegate;
        switch (this.kind) {
            case 0:
                ((RowCursor) stmt).close();
                return;
            default:
                SqlStatement sqlStmt = (SqlStatement) stmt;
                sqlStmt.close();
                // Marks the wrapper closed after the statement closes, so later calls that run
                // checkOpen fail; kind 0 never sets this flag.
                this.closed = true;
                return;
        }
    }

    @Override
    public final byte[] getBlob(int index) {
        AutoCloseable stmt = this.delegate;
        switch (this.kind) {
            case 0:
                return ((RowCursor) stmt).getBlob(index);
            default:
                checkOpen();
                // Kind 1 never has a row to read; fail is expected to throw, and throw null ends
                // the branch without a return value, raising a NullPointerException if fail
                // returns.
                SqlErrors.fail(21, "no row");
                throw null;
        }
    }

    @Override
    public final int getColumnCount() {
        AutoCloseable stmt = this.delegate;
        switch (this.kind) {
            case 0:
                return ((RowCursor) stmt).getColumnCount();
            default:
                checkOpen();
                // An executed statement reports zero columns instead of failing, unlike the
                // per-column readers.
                return 0;
        }
    }

    @Override
    public final String getColumnName(int index) {
        AutoCloseable stmt = this.delegate;
        switch (this.kind) {
            case 0:
                return ((RowCursor) stmt).getColumnName(index);
            default:
                checkOpen();
                SqlErrors.fail(21, "no row");
                throw null;
        }
    }

    @Override
    public final double getDouble(int index) {
        AutoCloseable stmt = this.delegate;
        switch (this.kind) {
            case 0:
                return ((RowCursor) stmt).getDouble(index);
            default:
                checkOpen();
                SqlErrors.fail(21, "no row");
                throw null;
        }
    }

    @Override
    public final long getLong(int index) {
        AutoCloseable stmt = this.delegate;
        switch (this.kind) {
            case 0:
                return ((RowCursor) stmt).getLong(index);
            default:
                checkOpen();
                SqlErrors.fail(21, "no row");
                throw null;
        }
    }

    @Override
    public final boolean isNull(int index) {
        AutoCloseable stmt = this.delegate;
        switch (this.kind) {
            case 0:
                return ((RowCursor) stmt).isNull(index);
            default:
                checkOpen();
                SqlErrors.fail(21, "no row");
                throw null;
        }
    }

    @Override
    public boolean hasRow() {
        AutoCloseable stmt = this.delegate;
        switch (this.kind) {
            case 0:
                return ((RowCursor) stmt).hasRow();
            default:
                // Kind 1 falls back to the base class for row state and for reset.
                return super.hasRow();
        }
    }

    @Override
    public void reset() {
        AutoCloseable stmt = this.delegate;
        switch (this.kind) {
            case 0:
                ((RowCursor) stmt).reset();
                return;
            default:
                super.reset();
                return;
        }
    }

    @Override
    public final String getString(int index) {
        AutoCloseable stmt = this.delegate;
        switch (this.kind) {
            case 0:
                return ((RowCursor) stmt).getString(index);
            default:
                checkOpen();
                SqlErrors.fail(21, "no row");
                throw null;
        }
    }

    /**
     * Takes the value before the index, unlike the other bind methods; both delegates receive them
     * in that same order.
     */
    @Override
    public final void bindDouble(double value, int index) {
        AutoCloseable stmt = this.delegate;
        switch (this.kind) {
            case 0:
                ((RowCursor) stmt).bindDouble(value, index);
                return;
            default:
                checkOpen();
                ((SqlStatement) stmt).bindDouble(value, index);
                return;
        }
    }
}
