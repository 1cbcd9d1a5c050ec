/*
 * Guards bridge use: check throws IllegalStateException once the handle's closed flag is set, else
 * returns.
 */
package app.core;

/** Checks on the session bridge. */
public final class SessionUtils {
    private SessionUtils() {
    }

    public static void check(SessionHandle handle) {
        if (handle.closed) {
            throw new IllegalStateException("Session is closed");
        }
    }
}
