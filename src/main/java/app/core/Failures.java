/*
 * raise throws IllegalArgumentException with the given message, so it never returns normally.
 */
package app.core;

public final class Failures {
    private Failures() {
    }

    public static void raise(String message) {
        throw new IllegalArgumentException(message);
    }
}
