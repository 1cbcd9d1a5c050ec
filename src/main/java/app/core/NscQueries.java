/*
 * Reads every row of the Shortcut table into NscEntry objects and keeps those a filter accepts.
 * The cursor is closed when reading ends, whether it finishes or throws.
 */
package app.core;

import android.database.Cursor;

import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class NscQueries {
  private NscQueries() {
  }

  /** The stored shortcuts that filter keeps (all rows when filter is null). */
  public static List loadAll(Database database, boolean withApps, boolean withDisabled, Function1 filter) {
    ArrayList result = new ArrayList();
    try (Cursor cursor = database.query("SELECT shortcut_id, package_name, user, time_stamp FROM Shortcut", null)) {
      while (cursor.moveToNext()) {
        // Columns are read by position, so the SELECT column order must match the constructor's
        // argument order.
        NscEntry entry = new NscEntry(cursor.getString(0), cursor.getString(1), cursor.getLong(2), cursor.getLong(3));
        // Only a Boolean.TRUE result keeps a row; false, null or any other value drops it.
        if (filter == null || Boolean.TRUE.equals(filter.invoke(entry))) {
          result.add(entry);
        }
      }
    }
    return result;
  }
}
