/*
 * Builds Shortcut-table inserts from three source types: ActionDispatcherNode, LinkAction and
 * ShortcutEntry. Each InsertAdapter pairs SQL text with a bind method that fills the ?
 * placeholders by 1-based position, so the bind order must match the placeholder order exactly.
 * Columns a source does not supply get literal values in the SQL itself. insert opens the writable
 * database through Room, wraps it in a SqlDatabase and runs shortcutEntries to get the new row id.
 */
package core;

import androidx.room.RoomDatabase;

import app.core.ActionDispatcherNode;
import app.core.InsertAdapter;
import app.core.LinkAction;
import app.core.RowCursor;
import app.core.ShortcutEntry;
import app.core.SqlDatabase;

/** Data access for the Shortcut rows; its queries run on this database. */
public final class ShortcutDao {
    public final RoomDatabase __db;

    /** Writes a new shortcut; the new id comes back from insertAndReturnId. */
    public final InsertAdapter store = new InsertAdapter() {
        @Override
        protected String createQuery() {
            // Six placeholders; the label is bound twice, once as label and once through SQLite's
            // lower() for normalized_label.
            return "INSERT INTO Shortcut (package_name, user, shortcut_id, launch_intents, categories, label, normalized_label, flags, icon_color, original_icon_color, time_stamp, type, fallback_app_id, app_id, usage, rank) VALUES (?, ?, ?, '', '', ?, lower(?), 0, 0, 0, ?, 0, 0, 0, 0, 0)";
        }

        @Override
        protected void bind(RowCursor statement, Object entity) {
            ActionDispatcherNode node = (ActionDispatcherNode) entity;
            statement.bindText(1, node.packageName);
            statement.bindLong(2, node.user);
            statement.bindText(3, node.shortcutId);
            statement.bindText(4, node.label);
            statement.bindText(5, node.label);
            // time_stamp is the insert time in epoch milliseconds, not a value from the node.
            statement.bindLong(6, System.currentTimeMillis());
        }
    };

    /** Writes a link action as a shortcut row of its target package, keyed by its url. */
    public final InsertAdapter entries = new InsertAdapter() {
        @Override
        protected String createQuery() {
            // Unlike store, user is the literal 0 here, leaving six placeholders with
            // launch_intents in third place.
            return "INSERT INTO Shortcut (package_name, user, shortcut_id, launch_intents, categories, label, normalized_label, flags, icon_color, original_icon_color, time_stamp, type, fallback_app_id, app_id, usage, rank) VALUES (?, 0, ?, ?, '', ?, lower(?), 0, 0, 0, ?, 0, 0, 0, 0, 0)";
        }

        @Override
        protected void bind(RowCursor statement, Object entity) {
            LinkAction link = (LinkAction) entity;
            statement.bindText(1, link.linkTarget.packageName);
            // The url fills both shortcut_id and launch_intents, so it is the row's key and its
            // launch data.
            statement.bindText(2, link.url);
            statement.bindText(3, link.url);
            statement.bindText(4, link.label);
            statement.bindText(5, link.label);
            statement.bindLong(6, System.currentTimeMillis());
        }
    };

    /** Writes lists of shortcuts, as store does. */
    public final InsertAdapter items = this.store;

    /** Writes ShortcutEntry rows. */
    public final InsertAdapter shortcutEntries = new InsertAdapter() {
        @Override
        protected String createQuery() {
            // Eighteen placeholders; fallback_app_id, app_id and usage are fixed at 0, which
            // shifts long_label to position 16.
            return "INSERT INTO Shortcut (package_name, class_name, user, shortcut_id, launch_intents, categories, label, original_label, normalized_label, flags, icon, icon_color, original_icon_color, time_stamp, type, fallback_app_id, app_id, usage, long_label, rank, section_label) VALUES (?, ?, ?, ?, ?, ?, ?, ?, lower(?), ?, ?, ?, ?, ?, ?, 0, 0, 0, ?, ?, ?)";
        }

        @Override
        protected void bind(RowCursor statement, Object entity) {
            ShortcutEntry entry = (ShortcutEntry) entity;
            statement.bindText(1, entry.packageName);
            statement.bindText(2, entry.className);
            statement.bindLong(3, entry.user);
            statement.bindText(4, entry.shortcutId);
            statement.bindText(5, entry.launchIntents);
            statement.bindText(6, entry.categories);
            statement.bindText(7, entry.label);
            // original_label, icon and long_label may be null, so they are stored as SQL NULL
            // through bindNull.
            if (entry.originalLabel == null) {
                statement.bindNull(8);
            } else {
                statement.bindText(8, entry.originalLabel);
            }
            statement.bindText(9, entry.label);
            statement.bindLong(10, entry.flags);
            if (entry.icon == null) {
                statement.bindNull(11);
            } else {
                statement.bindBlob(11, entry.icon);
            }
            statement.bindLong(12, entry.iconColor);
            statement.bindLong(13, entry.originalIconColor);
            statement.bindLong(14, entry.timeStamp);
            statement.bindLong(15, entry.type);
            if (entry.longLabel == null) {
                statement.bindNull(16);
            } else {
                statement.bindText(16, entry.longLabel);
            }
            statement.bindLong(17, entry.rank);
            // section_label is the label's first UTF-16 unit uppercased in the default locale, or
            // "#" for an empty label; for example, "maps" gives "M".
            statement.bindText(18, entry.label.isEmpty() ? "#" : entry.label.substring(0, 1).toUpperCase());
        }
    };

    /** The new row's id. */
    public final long insert(ShortcutEntry entry) {
        // Each call opens the writable database anew through Room's open helper and wraps it in a
        // new SqlDatabase.
        return this.shortcutEntries.insertAndReturnId(new SqlDatabase(this.__db.getOpenHelper().getWritableDatabase()), entry);
    }

    public ShortcutDao(RoomDatabase db) {
        this.__db = db;
    }
}
