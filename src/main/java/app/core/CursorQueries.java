package app.core;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import kotlin.jvm.functions.Function1;

public final class CursorQueries {
  private CursorQueries() {
  }

  /** Hands each row of the query to onRow; a null cursor gives no rows. */
  public static void queryEach(ContentResolver resolver, Uri uri, String[] projection, String sortOrder, Function1 onRow) {
    try (Cursor cursor = resolver.query(uri, projection, null, null, sortOrder)) {
      if (cursor == null) {
        return;
      }
      while (cursor.moveToNext()) {
        onRow.invoke(cursor);
      }
    }
  }
}
