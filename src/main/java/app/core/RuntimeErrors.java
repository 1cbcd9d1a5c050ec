package app.core;

public abstract class RuntimeErrors {
    /** Throws IllegalStateException with message. */
    public static void raise(String message) {
        throw new IllegalStateException(message);
    }
}
