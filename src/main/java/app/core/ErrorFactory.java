package app.core;

/** Builds the error that a throwing stub throws from the value it was given. */
public final class ErrorFactory {
    public static RuntimeException newError(Object value) {
        if (value instanceof RuntimeException) {
            return (RuntimeException) value;
        }
        if (value instanceof Throwable) {
            return new RuntimeException((Throwable) value);
        }
        return new IllegalStateException(String.valueOf(value));
    }
}
