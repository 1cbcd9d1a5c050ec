/*
 * Static helper that always throws IllegalArgumentException carrying the given message.
 */
package app.core;

public final class ArgumentErrors {
    private ArgumentErrors() {
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
