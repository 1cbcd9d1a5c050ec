/*
 * Looks up the device calendars through a BackgroundTask, then queries the CalendarContract
 * Instances table for the occurrences in those calendars that fall in a given time window, sorted
 * by begin time. The calendar rows come back as CalendarInfo, and their ids become the query's
 * selection arguments. Each result row becomes an EventEntry.
 */
package app.core;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.GlobalScope;

/** Reads the device calendars, and the events of those calendars in a time window. */
public final class CalendarRepository {
  public static final String[] CALENDAR_PROJECTION = {"_id", "calendar_displayName", "account_name", "calendar_color"};
  public static final String[] EVENT_PROJECTION = {"event_id", "title", "begin", "end", "allDay"};
  public final Context context;

  public CalendarRepository(Context context) {
    this.context = context;
  }

  /** The events of the device calendars (BackgroundTask 8) between start and end, by start time. */
  public List<EventEntry> events(long start, long end) {
    // Invokes the task directly with GlobalScope and a null continuation, and casts its return
    // value to a list of CalendarInfo.
    List calendars = (List) new BackgroundTask(this, null, 8).invoke(GlobalScope.INSTANCE, null);
    // With no calendars there is no IN list to build, so an empty list is returned early.
    if (calendars.isEmpty()) {
      return Collections.emptyList();
    }
    String[] ids = new String[calendars.size()];
    for (int i = 0; i < ids.length; i++) {
      ids[i] = String.valueOf(((CalendarInfo) calendars.get(i)).id);
    }
    Uri.Builder uri = CalendarContract.Instances.CONTENT_URI.buildUpon();
    // Start and then end are appended as path segments, which is how the Instances table receives
    // its time window.
    ContentUris.appendId(uri, start);
    ContentUris.appendId(uri, end);
    // Builds one ? placeholder per calendar, so three calendars give calendar_id IN (?,?,?), bound
    // to ids.
    String selection = "calendar_id IN (" + String.join(",", Collections.nCopies(ids.length, "?")) + ")";
    ArrayList<EventEntry> events = new ArrayList<>();
    // Try-with-resources closes the cursor. The query may return null, which the loop condition
    // treats as having no rows.
    try (Cursor cursor = this.context.getContentResolver().query(uri.build(), EVENT_PROJECTION, selection, ids, "begin ASC")) {
      while (cursor != null && cursor.moveToNext()) {
        // Column indexes follow EVENT_PROJECTION: 0 event_id, 1 title, 2 begin, 3 end, 4 allDay.
        events.add(new EventEntry(cursor.getString(1), cursor.getLong(2), cursor.getInt(4), cursor.getLong(0), cursor.getLong(3)));
      }
    }
    return events;
  }
}
