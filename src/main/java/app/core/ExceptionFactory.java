/*
 * Unrelated static helpers for string building, one step of a hash and a SharedPreferences write.
 */
package app.core;

import android.content.SharedPreferences;

public final class ExceptionFactory {
    /**
     * Returns the builder's whole contents, not just the appended part: with a builder holding
     * "a", prefix "x=" and value 5, the result is "ax=5".
     */
    public static String appendInt(int value, String prefix, StringBuilder builder) {
        builder.append(prefix);
        builder.append(value);
        return builder.toString();
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /** Adds the boolean's hash to hash, then multiplies by factor. */
    public static int mixBoolean(int hash, int factor, boolean value) {
        // Example: hash 1, factor 31 and true give (1 + 1231) * 31 = 38192, since
        // Boolean.hashCode(true) is 1231; the int arithmetic can wrap on overflow.
        return (hash + Boolean.hashCode(value)) * factor;
    }
    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // without reporting failure.
        prefs.edit().putBoolean(key, value).apply();
    }
    private ExceptionFactory() {
    }

    public static String joinPath(String directory, String name) {
        // No separator is added, so the directory must end with one: "icons/" and "a.png" give
        // "icons/a.png", while "icons" gives "iconsa.png".
        return directory + name;
    }
}
