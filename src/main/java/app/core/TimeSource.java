package app.core;

/**
 * Keeps the current time; called again and again while the launcher is in use (each start of the
 * home screen). Sources that keep their time otherwise (TimeChangeMonitor) leave it as it is.
 */
public interface TimeSource {
    default void refreshPeriodically() {
    }
}
