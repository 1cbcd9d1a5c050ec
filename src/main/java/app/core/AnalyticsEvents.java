package app.core;

import android.os.Bundle;

public abstract class AnalyticsEvents {
    /** Logs the event name without parameters. */
    public static void log(EventKey.Companion key, String name) {
        AnalyticsLogger.logEvent(new Bundle(), name);
    }
}
