// Stand-in for the analytics service: events go to the log and to a list of recent events, nothing
// is sent; while the service's collection is off (AnalyticsEvents), events are dropped.
package app.core;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Analytics events. */
public final class AnalyticsLogger {
    public static final List<String> recentEvents = new ArrayList<>();

    public static void logEvent(Bundle parameters, String name) {
        if (!AnalyticsEvents.collectionEnabled) {
            return;
        }
        Log.i("Analytics", name + " " + parameters);
        synchronized (recentEvents) {
            recentEvents.add(name);
        }
    }
}
