/*
 * Holds one LogSink shared app-wide under the "Launcher" tag, made when the class loads.
 */
package app.core;

public final class AppLog {
    public static final LogSink logger = new LogSink("Launcher");
}
