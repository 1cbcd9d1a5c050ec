/*
 * Throws IllegalStateException or IllegalArgumentException with the given message, so neither
 * method returns normally.
 */
package app.core;

public final class Checks {
    public static void stateError(String message) {
        throw new IllegalStateException(message);
    }

    public static void argumentError(String message) {
        throw new IllegalArgumentException(message);
    }
}
