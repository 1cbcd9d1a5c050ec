package app.core;

public abstract class Check {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
