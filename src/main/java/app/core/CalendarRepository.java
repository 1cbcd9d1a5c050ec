package app.core;

import android.content.Context;

/** Reads the device calendars. */
public final class CalendarRepository {
  public static final String[] CALENDAR_PROJECTION = {"_id", "calendar_displayName", "account_name", "calendar_color"};
  public final Context context;

  public CalendarRepository(Context context) {
    this.context = context;
  }
}
