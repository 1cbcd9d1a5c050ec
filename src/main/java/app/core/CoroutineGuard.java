/*
 * Static helpers that log a warning under the tag app or throw IllegalArgumentException or
 * IllegalStateException with the given message.
 */
package app.core;

import android.util.Log;

public final class CoroutineGuard {
    public static void log(String message) {
        Log.w("app", message);
    }

    /**
     * fail, throwIllegalArgument and illegalArgument all throw the same exception type.
     */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
    private CoroutineGuard() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
