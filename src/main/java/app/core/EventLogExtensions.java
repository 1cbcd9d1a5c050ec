/*
 * Static helper that forwards a name to EventLog.log, so the log's analytics setting and locking
 * still apply.
 */
package app.core;

public final class EventLogExtensions {
    private EventLogExtensions() {
    }

    public static void logEvent(EventLog log, String name) {
        log.log(name);
    }
}
