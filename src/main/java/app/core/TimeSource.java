package app.core;

/** Called again and again while the launcher is in use (each start of the home screen). */
public interface TimeSource {
    void refreshPeriodically();
}
