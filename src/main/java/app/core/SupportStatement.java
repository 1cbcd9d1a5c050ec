/*
 * Keeps bound values in a list and replays them against the database. Statements that return rows
 * open a cursor lazily and walk it with step. Other statements compile and execute a fresh
 * statement on every step. Every bind, clearBindings and close goes through reset. Reset closes
 * any open cursor and drops the current row, so the next step reruns the query from its first row
 * with the current values.
 */
package app.core;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A statement on a SupportSQLiteDatabase. Statements that return rows (SELECT, PRAGMA, WITH) run
 * as a query on the first step or column lookup, with the values bound so far; any other
 * statement is executed on step and never has a row.
 */
public final class SupportStatement implements RowCursor {
    public final SupportSQLiteDatabase db;
    public final String sql;
    public final boolean returnsRows;
    private final ArrayList<Object> args = new ArrayList<>();
    private Cursor cursor;
    private boolean onRow;

    public SupportStatement(SupportSQLiteDatabase db, String sql) {
        this.db = db;
        this.sql = sql;
        // Only the leading keyword decides. Locale.ROOT keeps the uppercasing from following
        // locale rules. A statement that starts with a comment or a parenthesis counts as one that
        // returns no rows.
        String head = sql.trim().toUpperCase(Locale.ROOT);
        this.returnsRows = head.startsWith("SELECT") || head.startsWith("PRAGMA") || head.startsWith("WITH");
    }

    private void bind(int index, Object value) {
        // Indexes are 1-based. The list is padded with nulls up to index, so bind(3, x) on an
        // empty list adds three nulls and then sets slot 2, giving [null, null, x]. Positions
        // never bound are sent as NULL. Index 0 or below fails in set.
        while (this.args.size() < index) {
            this.args.add(null);
        }
        this.args.set(index - 1, value);
        // Without this, a cursor opened with the old values would go on being read after a rebind.
        this.reset();
    }

    private Cursor cursor() {
        if (this.cursor == null) {
            // Values go to query in list order, one per placeholder. The cursor is cached until
            // reset.
            this.cursor = this.db.query(this.sql, this.args.toArray());
        }
        return this.cursor;
    }

    private Cursor row() {
        if (!this.onRow) {
            // Reading a column before step has found a row, or after step has returned false, is
            // reported through SqlErrors.fail.
            SqlErrors.fail(21, "no row");
        }
        return this.cursor;
    }

    @Override
    public boolean step() {
        if (!this.returnsRows) {
            // A new statement is compiled on every step and closed right after, so nothing is held
            // between calls.
            SupportSQLiteStatement statement = this.db.compileStatement(this.sql);
            try {
                for (int i = 0; i < this.args.size(); i++) {
                    Object value = this.args.get(i);
                    if (value == null) {
                        statement.bindNull(i + 1);
                    } else if (value instanceof Long) {
                        statement.bindLong(i + 1, (Long) value);
                    } else if (value instanceof Double) {
                        statement.bindDouble(i + 1, (Double) value);
                    } else if (value instanceof byte[]) {
                        statement.bindBlob(i + 1, (byte[]) value);
                    } else {
                        // Only text reaches this branch, because the bind methods store just Long,
                        // Double, byte[], String or null.
                        statement.bindString(i + 1, (String) value);
                    }
                }
                statement.execute();
            } finally {
                try {
                    // SupportSQLiteStatement is Closeable, so close declares IOException. It sits
                    // in finally so the statement is released even when execute throws.
                    statement.close();
                } catch (java.io.IOException ignored) {
                }
            }
            return false;
        }
        // The first step opens the cursor through cursor(). Once moveToNext returns false, onRow
        // is false, and column reads fail until a reset reruns the query.
        this.onRow = cursor().moveToNext();
        return this.onRow;
    }

    @Override
    public boolean hasRow() {
        return this.onRow;
    }

    @Override
    public void reset() {
        if (this.cursor != null) {
            this.cursor.close();
            this.cursor = null;
        }
        this.onRow = false;
    }

    @Override
    public void bindLong(int index, long value) {
        bind(index, value);
    }

    /**
     * The value comes before the index here, unlike in the other bind methods.
     */
    @Override
    public void bindDouble(double value, int index) {
        bind(index, value);
    }

    @Override
    public void bindText(int index, String value) {
        bind(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        bind(index, value);
    }

    @Override
    public void bindNull(int index) {
        bind(index, null);
    }

    @Override
    public void clearBindings() {
        this.args.clear();
        this.reset();
    }

    @Override
    public int getColumnCount() {
        // A statement that returns no rows reports zero columns without touching the database.
        // Otherwise the cursor is opened if needed, which runs the query.
        return this.returnsRows ? cursor().getColumnCount() : 0;
    }

    @Override
    public String getColumnName(int index) {
        return cursor().getColumnName(index);
    }

    @Override
    public long getLong(int index) {
        return row().getLong(index);
    }

    @Override
    public double getDouble(int index) {
        return row().getDouble(index);
    }

    @Override
    public String getString(int index) {
        return row().getString(index);
    }

    @Override
    public byte[] getBlob(int index) {
        return row().getBlob(index);
    }

    @Override
    public boolean isNull(int index) {
        return row().isNull(index);
    }

    @Override
    public void close() {
        // Only the cursor is released. The bound values stay in args, so a later step runs again
        // with them.
        this.reset();
    }
}
