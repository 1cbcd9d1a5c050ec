/*
 * String helpers that build text piece by piece, one step of a float hash, and a runner that
 * executes SQL statements in order.
 */
package app.core;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class MigrationUtils {
    /**
     * Appends the boolean as "true" or "false", then the closing character; for example, a builder
     * holding "x=" with true and ')' gives "x=true)".
     */
    public static String appendClosing(StringBuilder builder, boolean value, char close) {
        return builder.append(value).append(close).toString();
    }
    private MigrationUtils() {
    }

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /**
     * One step of a hash chain: (result + hash of value) * multiplier.
     */
    public static int hashFloat(float value, int result, int multiplier) {
        // For example, with result 1 and multiplier 31 the step gives (hash + 1) * 31, which wraps
        // on overflow like any int arithmetic.
        return (Float.hashCode(value) + result) * multiplier;
    }

    /**
     * startString and endString split one build in two. startString(1, 2, "a", "-", "b") holds
     * "a1-2b", and endString(3, ")", builder) then yields "a1-2b3)".
     */
    public static StringBuilder startString(int first, int second, String prefix, String middle, String next) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(first);
        builder.append(middle);
        builder.append(second);
        builder.append(next);
        return builder;
    }

    public static String endString(int value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String concat(String prefix, Object first, String separator, Object second, String suffix) {
        return prefix + first + separator + second + suffix;
    }

    /** Runs the statements in the order given; the first failure stops the rest. */
    public static void executeAll(SupportSQLiteDatabase db, String... statements) {
        // No transaction is opened here, so the statements run before a failure stay applied
        // unless the caller wraps the call in one.
        for (String sql : statements) {
            db.execSQL(sql);
        }
    }
}
