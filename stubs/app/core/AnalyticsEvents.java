// Stand-in (stubs/): replaces the analytics service, which no registry serves here.
package app.core;

import android.os.Bundle;

import java.util.ArrayList;

/** Stand-in for the analytics service: usage events are recorded in memory and sent nowhere. */
public final class AnalyticsEvents {
    public static final ArrayList<String> logged = new ArrayList<>();

    private AnalyticsEvents() {
    }

    public static synchronized void logEvent(Bundle params, String name) {
        logged.add(name + " " + params);
    }

    /** Logs the event name without parameters. */
    public static void log(EventKey.Companion key, String name) {
        AnalyticsLogger.logEvent(new Bundle(), name);
    }
}
