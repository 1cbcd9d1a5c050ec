/*
 * fail always throws IllegalStateException with the message and never returns normally.
 */
package app.core;

public abstract class ErrorHelpers {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
