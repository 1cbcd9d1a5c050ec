package app.core;

public final class Check {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
