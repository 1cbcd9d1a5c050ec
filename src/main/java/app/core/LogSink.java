/*
 * Wraps android.util.Log so callers pass only the message; error and info write at those
 * priorities under the tag given at construction.
 */
package app.core;

import android.util.Log;

/** Logger with a fixed tag. */
public final class LogSink {
    public final String tag;

    public LogSink(String tag) {
        this.tag = tag;
    }

    public final void error(String message) {
        Log.e(this.tag, message);
    }

    public final void info(String message) {
        Log.i(this.tag, message);
    }
}
