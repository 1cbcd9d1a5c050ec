package app.core;

import android.util.Log;

/** Writes messages to the Android log under one tag. */
public final class AppLogger {
    public final String tag;

    public AppLogger(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        Log.e(this.tag, message);
    }
}
