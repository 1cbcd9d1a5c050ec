package app.core;

import android.util.Log;

/** Analytics events. Stand-in: events are only logged locally, nothing is sent. */
public final class Analytics {
    public static void log(String event) {
        Log.d("Analytics", event);
    }
}
