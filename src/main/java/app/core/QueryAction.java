/*
 * Database action that reads every Shortcut row of one package and user into a list of
 * ShortcutSpec objects. invoke receives the connection as an Object and casts it to SqlDatabase.
 */
package app.core;

import android.database.Cursor;

import java.util.ArrayList;

/** Kind 4: the stored shortcuts of one package and user. */
public final class QueryAction implements Action {
    public final String packageName;
    public final long userId;
    public final int kind;

    public QueryAction(String packageName, long userId, int kind) {
        this.packageName = packageName;
        this.userId = userId;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        ArrayList<ShortcutSpec> rows = new ArrayList<>();
        // Package and user are bound as query arguments. Try-with-resources closes the cursor even
        // if building a row throws.
        try (Cursor cursor = ((SqlDatabase) connection).db.query("SELECT package_name, user, shortcut_id, label, flags, rank FROM Shortcut WHERE package_name = ? AND user = ?", new Object[]{this.packageName, this.userId})) {
            while (cursor.moveToNext()) {
                // Indexes 0 to 5 follow the SELECT list in order: package, user, shortcut id,
                // label, flags, rank.
                rows.add(new ShortcutSpec(cursor.getString(0), cursor.getLong(1), cursor.getString(2), cursor.getString(3), cursor.getInt(4), cursor.getInt(5)));
            }
        }
        // When no rows match, the result is an empty list rather than null.
        return rows;
    }
}
