/*
 * Writes to Android's log under the tag given at construction: info logs at info level and log at
 * error level.
 */
package app.core;

import android.util.Log;

/** Writes messages to the Android log under one tag. */
public final class AppLogger {
    public final String tag;

    public AppLogger(String tag) {
        this.tag = tag;
    }

    public static final AppLogger logger = new AppLogger("Launcher");

    public void info(String message) {
        Log.i(this.tag, message);
    }

    /**
     * String.format runs before logging, so a format that does not match its arguments throws
     * here.
     */
    public void info(String format, Object... args) {
        Log.i(this.tag, String.format(format, args));
    }

    public void log(String message) {
        Log.e(this.tag, message);
    }
}
