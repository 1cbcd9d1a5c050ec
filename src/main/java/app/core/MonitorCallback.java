package app.core;

/** Told once per start of a TimeChangeMonitor, after it has taken the current time. */
public interface MonitorCallback {
    void onMonitorStarted();
}
