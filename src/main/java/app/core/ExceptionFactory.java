package app.core;

public abstract class ExceptionFactory {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /** Adds the boolean's hash to hash, then multiplies by factor. */
    public static int mixBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }
}
