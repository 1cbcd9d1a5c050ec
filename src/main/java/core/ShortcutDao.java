package core;

import androidx.room.RoomDatabase;

import app.core.ActionDispatcherNode;
import app.core.InsertAdapter;
import app.core.LinkAction;
import app.core.RowCursor;

/** Data access for the Shortcut rows; its queries run on this database. */
public final class ShortcutDao {
    public final RoomDatabase __db;

    /** Writes a new shortcut; the new id comes back from insertAndReturnId. */
    public final InsertAdapter store = new InsertAdapter() {
        @Override
        protected String createQuery() {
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
            statement.bindLong(6, System.currentTimeMillis());
        }
    };

    /** Writes a link action as a shortcut row of its target package, keyed by its url. */
    public final InsertAdapter entries = new InsertAdapter() {
        @Override
        protected String createQuery() {
            return "INSERT INTO Shortcut (package_name, user, shortcut_id, launch_intents, categories, label, normalized_label, flags, icon_color, original_icon_color, time_stamp, type, fallback_app_id, app_id, usage, rank) VALUES (?, 0, ?, ?, '', ?, lower(?), 0, 0, 0, ?, 0, 0, 0, 0, 0)";
        }

        @Override
        protected void bind(RowCursor statement, Object entity) {
            LinkAction link = (LinkAction) entity;
            statement.bindText(1, link.linkTarget.packageName);
            statement.bindText(2, link.url);
            statement.bindText(3, link.url);
            statement.bindText(4, link.label);
            statement.bindText(5, link.label);
            statement.bindLong(6, System.currentTimeMillis());
        }
    };

    /** Writes lists of shortcuts, as store does. */
    public final InsertAdapter items = this.store;

    public ShortcutDao(RoomDatabase db) {
        this.__db = db;
    }
}
