package core;

import androidx.room.RoomDatabase;

import app.core.InsertAdapter;
import app.core.ItemRequest;
import app.core.RowCursor;

/** Data access for the Widget rows; its queries run on this database. */
public final class WidgetDao {
    public final RoomDatabase __db;

    /** Writes a new widget; its id (0: a new one) and the time it was added. */
    public final InsertAdapter store = new InsertAdapter() {
        @Override
        protected String createQuery() {
            return "INSERT INTO Widget (id, package_name, class_name, user, time_stamp, widget_id, width, height, alignment, label, normalized_label, flags) VALUES (nullif(?, 0), ?, ?, 0, ?, ?, 0, 0, 0, '', '', 0)";
        }

        @Override
        protected void bind(RowCursor statement, Object entity) {
            ItemRequest request = (ItemRequest) entity;
            statement.bindLong(1, request.id);
            statement.bindText(2, request.packageName);
            statement.bindText(3, request.className);
            statement.bindLong(4, System.currentTimeMillis());
            statement.bindLong(5, request.widgetId);
        }
    };

    public WidgetDao(RoomDatabase db) {
        this.__db = db;
    }
}
