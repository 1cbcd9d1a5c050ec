/*
 * Concatenates any number of strings with no separator; no parts gives an empty string.
 */
package app.core;

public final class TextJoin {
    private TextJoin() {
    }

    public static String join(String... parts) {
        return String.join("", parts);
    }
}
