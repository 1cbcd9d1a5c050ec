/*
 * Concatenates two strings with +, so a null argument appears as "null".
 */
package app.core;

public final class TextOps {
    private TextOps() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
