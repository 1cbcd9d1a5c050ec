// Stand-in (stubs/): replaces the analytics service, which no registry serves here.
package app.core;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Stand-in for the analytics service: usage events are recorded in memory and sent nowhere; while
 * collection is off, no event is kept.
 */
public final class AnalyticsEvents {
    public static final ArrayList<String> logged = new ArrayList<>();
    public static volatile boolean collectionEnabled = true;

    private AnalyticsEvents() {
    }

    /** The service's collection switch. */
    public static void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public static synchronized void logEvent(Bundle params, String name) {
        if (collectionEnabled) {
            logged.add(name + " " + params);
        }
    }

    /** Logs the event name without parameters. */
    public static void log(EventKey.Companion key, String name) {
        AnalyticsLogger.logEvent(new Bundle(), name);
    }
}
