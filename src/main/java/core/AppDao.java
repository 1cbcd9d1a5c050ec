/*
 * Holds two statement adapters for the App table. store inserts a full AppDetails row, replacing
 * any clashing row, and updates rewrites an existing row from an AppEntry by id. Each bind fills
 * placeholders by 1-based position, so the order of binds must follow the order of question marks
 * in its query.
 */
package core;

import androidx.room.RoomDatabase;

import app.core.AppDetails;
import app.core.AppEntry;
import app.core.InsertAdapter;
import app.core.RowCursor;

/** Data access for the App rows; its queries run on this database. */
public final class AppDao {
    public final RoomDatabase __db;

    /** Writes full app details; a row with the same id (0: a new id) is replaced. */
    public final InsertAdapter store = new InsertAdapter() {
        @Override
        protected String createQuery() {
            // nullif turns a bound id of 0 into NULL, and NULL in an INTEGER PRIMARY KEY makes
            // SQLite choose a new rowid. OR REPLACE deletes any row that clashes on id, or on the
            // unique (package_name, class_name, user) index, before inserting.
            return "INSERT OR REPLACE INTO App (id, package_name, class_name, user, flags, icon, icon_color, version_code, install_date, added_to_db_date, last_updated_date, label, normalized_label, categories, store_cat, usage, rank, custom_icon_id, section_label) VALUES (nullif(?, 0), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        }

        @Override
        protected void bind(RowCursor statement, Object entity) {
            AppDetails app = (AppDetails) entity;
            statement.bindLong(1, app.id);
            statement.bindText(2, app.packageName);
            statement.bindText(3, app.className);
            statement.bindLong(4, app.user);
            statement.bindLong(5, app.flags);
            // The icon and label columns are NOT NULL, so a missing icon is stored as an empty
            // blob and a missing label as an empty string.
            statement.bindBlob(6, app.icon != null ? app.icon : new byte[0]);
            statement.bindLong(7, app.iconColor);
            statement.bindLong(8, app.versionCode);
            statement.bindLong(9, app.installDate);
            statement.bindLong(10, app.addedToDbDate);
            statement.bindLong(11, app.lastUpdatedDate);
            statement.bindText(12, app.label != null ? app.label : "");
            // normalized_label is filled from packageType.value, or with an empty string when
            // packageType is null.
            statement.bindText(13, app.packageType != null ? app.packageType.value : "");
            statement.bindLong(14, app.categories);
            statement.bindLong(15, app.storeCategory);
            statement.bindLong(16, app.usage);
            statement.bindLong(17, app.rank);
            // custom_icon_id is the only nullable column in App, so a missing id binds SQL NULL
            // rather than a number.
            if (app.customIconId != null) {
                statement.bindLong(18, app.customIconId);
            } else {
                statement.bindNull(18);
            }
            // Falls back to '#', the same value the column's DEFAULT gives.
            statement.bindText(19, app.sectionLabel != null ? app.sectionLabel : "#");
        }
    };

    /** Updates an app's row from an entry, leaving its icon as stored. */
    public final InsertAdapter updates = new InsertAdapter() {
        @Override
        protected String createQuery() {
            // icon and rank are absent from the SET list, so an update keeps their stored values.
            // usage comes before store_cat here, unlike in the insert, and the binds below follow
            // this order.
            return "UPDATE App SET package_name = ?, class_name = ?, user = ?, flags = ?, icon_color = ?, version_code = ?, install_date = ?, added_to_db_date = ?, last_updated_date = ?, usage = ?, store_cat = ?, categories = ?, label = ?, normalized_label = ?, section_label = ?, custom_icon_id = ? WHERE id = ?";
        }

        @Override
        protected void bind(RowCursor statement, Object entity) {
            AppEntry app = (AppEntry) entity;
            statement.bindText(1, app.packageName);
            statement.bindText(2, app.className);
            statement.bindLong(3, app.user);
            statement.bindLong(4, app.flags);
            statement.bindLong(5, app.iconColor);
            statement.bindLong(6, app.versionCode);
            statement.bindLong(7, app.installDate);
            statement.bindLong(8, app.addedToDbDate);
            statement.bindLong(9, app.lastUpdatedDate);
            statement.bindLong(10, app.usage);
            statement.bindLong(11, app.storeCategory);
            statement.bindLong(12, app.categories);
            statement.bindText(13, app.label);
            statement.bindText(14, app.packageType != null ? app.packageType.value : "");
            statement.bindText(15, app.sectionLabel);
            if (app.customIconId != null) {
                statement.bindLong(16, app.customIconId);
            } else {
                statement.bindNull(16);
            }
            // The id fills the WHERE placeholder; if no row has that id, nothing is written and no
            // row is added.
            statement.bindLong(17, app.id);
        }
    };

    public AppDao(RoomDatabase db) {
        this.__db = db;
    }
}
