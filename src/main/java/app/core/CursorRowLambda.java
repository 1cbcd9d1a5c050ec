/*
 * Collects calendars from a query. Each invoke reads one cursor row into a CalendarInfo and
 * appends it to the out list, which the caller also holds.
 */
package app.core;

import android.database.Cursor;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Row reader; kind 2 adds a CalendarInfo for each row of CalendarRepository.CALENDAR_PROJECTION. */
public final class CursorRowLambda implements Function1 {
  public final int kind;
  public final List out;

  public CursorRowLambda(int kind, List out) {
    this.kind = kind;
    this.out = out;
  }

  @Override
  public Object invoke(Object row) {
    Cursor cursor = (Cursor) row;
    // Columns are read by position (0 long, 1 and 2 strings, 3 int), so the query's projection
    // must list them in that order.
    this.out.add(new CalendarInfo(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3)));
    return kotlin.Unit.INSTANCE;
  }
}
