package app.core;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** The app's own analytics event log: events are kept in memory and written to logcat. */
public final class EventLog {
    public static final EventLog Companion = new EventLog();
    public final List<String> events = new ArrayList<>();

    public synchronized void log(String name) {
        this.events.add(name);
        Log.i("EventLog", name);
    }
}
