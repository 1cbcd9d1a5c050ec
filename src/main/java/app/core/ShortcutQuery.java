/*
 * Action run against a SqlDatabase connection. It finds one Shortcut row that matches shortcut id,
 * package and user, then either deletes that row or wraps it as an ActionDispatcherNode, depending
 * on kind.
 */
package app.core;

import android.database.Cursor;

/** One stored shortcut by id, package and user: kind 6 reads the row, kind 5 deletes it and gives its id. */
public final class ShortcutQuery implements Action {
    public final int kind;
    /**
     * Bound to the shortcut_id column, not to the stored label.
     */
    public final String label;
    public final String packageName;
    public final long userId;

    public ShortcutQuery(String label, String packageName, long userId, TrackingSQLite db, int kind) {
        this.kind = kind;
        this.label = label;
        this.packageName = packageName;
        this.userId = userId;
    }

    public ShortcutQuery(int kind, long userId, String label, String packageName) {
        this.kind = kind;
        this.label = label;
        this.packageName = packageName;
        this.userId = userId;
    }

    @Override
    public Object invoke(Object connection) {
        SqlDatabase sql = (SqlDatabase) connection;
        Object[] args = {this.label, this.packageName, this.userId};
        try (Cursor cursor = sql.db.query("SELECT id, label FROM Shortcut WHERE shortcut_id = ? AND package_name = ? AND user = ? LIMIT 1", args)) {
            // When no row matches, the result is null for every kind.
            if (!cursor.moveToFirst()) {
                return null;
            }
            int id = cursor.getInt(0);
            // Any kind other than 5 takes the read path below.
            if (this.kind == 5) {
                sql.db.execSQL("DELETE FROM Shortcut WHERE id = ?", new Object[]{id});
                return id;
            }
            // The fourth constructor argument is the stored label from column 1; the id from
            // column 0 is set on the node afterwards.
            ActionDispatcherNode node = new ActionDispatcherNode(this.packageName, this.userId, this.label, cursor.getString(1));
            node.id = id;
            return node;
        }
    }
}
