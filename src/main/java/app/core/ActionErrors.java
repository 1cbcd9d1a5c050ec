/*
 * Static reporting helpers: noSuchElement throws NoSuchElementException with the message, while
 * report holds the class lock, appends to the shared reported list and logs a warning.
 */
package app.core;

import android.util.Log;

import java.util.ArrayList;

/** Reports what the model could not handle. */
public final class ActionErrors {
    public static final ArrayList<Object> reported = new ArrayList<>();

    private ActionErrors() {
    }

    public static void noSuchElement(String message) {
        throw new java.util.NoSuchElementException(message);
    }

    public static synchronized void report(Object what) {
        reported.add(what);
        Log.w("ActionErrors", "Unhandled: " + what);
    }
}
