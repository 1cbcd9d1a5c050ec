package app.core;

public final class CoroutineGuard {
    private CoroutineGuard() {
    }

    /** A failed require(): throws IllegalArgumentException with the message. */
    public static void check(String message) {
        throw new IllegalArgumentException(message);
    }
}
