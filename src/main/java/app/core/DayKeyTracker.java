package app.core;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Day keys (local date, yyyy-MM-dd) kept in set-valued preferences. */
public final class DayKeyTracker {
    public static final PrefKey COUNT_KEY = new PrefKey("day_key_count");

    public final String dayKey(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
    }
}
