package app.core;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own analytics event log: events are kept in memory and written to logcat, unless the
 * user turned analytics off in settings.
 */
public final class EventLog {
    public static final EventLog Companion = new EventLog();
    public final List<String> events = new ArrayList<>();
    public AnalyticsSettings settings;

    public synchronized void log(String name) {
        if (this.settings != null && !this.settings.isEnabled()) {
            return;
        }
        this.events.add(name);
        Log.i("EventLog", name);
    }
}
