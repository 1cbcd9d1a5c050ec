/*
 * Static helpers: newError turns any value into an unchecked exception, and hashBoolean folds a
 * boolean into a running hash. newBuilder, appendAll and closeWith build one string in three
 * stages.
 */
package app.core;

/** Builds the error that a throwing stub throws from the value it was given. */
public final class ErrorFactory {
    /**
     * Returns RuntimeExceptions as they are and wraps other Throwables. Anything else, null
     * included, becomes an IllegalStateException with its text.
     */
    public static RuntimeException newError(Object value) {
        if (value instanceof RuntimeException) {
            return (RuntimeException) value;
        }
        if (value instanceof Throwable) {
            return new RuntimeException((Throwable) value);
        }
        return new IllegalStateException(String.valueOf(value));
    }
    private ErrorFactory() {
    }

    /**
     * One step of a hash chain: (result + hash of value) * multiplier.
     */
    public static int hashBoolean(int result, int multiplier, boolean value) {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so result 0, multiplier 31 and
        // true give 38161.
        return (Boolean.hashCode(value) + result) * multiplier;
    }

    /**
     * Starts the string with five parts. appendAll adds four more, and closeWith adds the last two
     * and returns all eleven in order.
     */
    public static StringBuilder newBuilder(String a, String b, String c, String d, String e) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        return sb;
    }

    public static void appendAll(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    public static String closeWith(StringBuilder sb, String last, String end) {
        sb.append(last);
        sb.append(end);
        return sb.toString();
    }
}
