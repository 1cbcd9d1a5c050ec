package app.core;

import android.util.Log;

public final class Check {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
    public static void log(String message) {
        Log.d("Launcher", message);
    }
}
