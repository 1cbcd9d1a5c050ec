package app.core;

import android.util.Log;

public final class ErrorReporter {
    private ErrorReporter() {}

    public static void report(Throwable error) {
        Log.e("ErrorReporter", "reported", error);
    }
}
