package app.core;

public final class CoroutineGuard {
    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
