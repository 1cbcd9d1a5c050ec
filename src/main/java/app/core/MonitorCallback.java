package app.core;

/** Told once per start of a TimeChangeMonitor, after it has taken the current time. */
public interface MonitorCallback {
    void onMonitorStarted();

    /** Told when a time or zone change has moved the monitor's current time. */
    default void onTimeChanged() {
    }
}
