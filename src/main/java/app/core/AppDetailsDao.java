/*
 * Reads every App row with one query into an array of AppDetails, passing column i as constructor
 * argument i.
 */
package app.core;

import android.database.Cursor;

import dralalio.launcher.savesystem.Database;

/** Reads the stored app rows. */
public final class AppDetailsDao {
  public final Database database;

  public AppDetailsDao(Database database) {
    this.database = database;
  }

  public AppDetails[] getAll() {
    // The cursor is closed when the method returns, and also when an exception is thrown.
    try (Cursor c = this.database.query("SELECT id, package_name, class_name, user, flags, version_code, install_date, added_to_db_date, last_updated_date, usage, categories, custom_icon_id, icon FROM App", null)) {
      // The array is sized by the cursor's row count, so an empty table gives an empty array.
      AppDetails[] rows = new AppDetails[c.getCount()];
      for (int i = 0; c.moveToNext(); i++) {
        // custom_icon_id is checked for NULL first because getLong cannot tell NULL apart from 0.
        rows[i] = new AppDetails(c.getInt(0), c.getString(1), c.getString(2), c.getLong(3), c.getInt(4), c.getLong(5),
            c.getLong(6), c.getLong(7), c.getLong(8), c.getInt(9), c.getLong(10), c.isNull(11) ? null : c.getLong(11), c.getBlob(12));
      }
      return rows;
    }
  }
}
