package app.core;

/** Failed checks. */
public final class Errors {
    private Errors() {
    }

    /** obj itself when it is a Throwable, else an IllegalStateException with its text. */
    public static Throwable toThrowable(Object obj) {
        return obj instanceof Throwable ? (Throwable) obj : new IllegalStateException(String.valueOf(obj));
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
