/*
 * Joins two or five strings in argument order.
 */
package app.core;

/** Joins the given parts in order. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String a, String b) {
        // Java concatenation turns a null part into the text "null".
        return a + b;
    }

    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }
}
