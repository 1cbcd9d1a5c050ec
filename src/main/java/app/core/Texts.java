/*
 * Concatenation helpers for two or three strings; a null part appears as "null".
 */
package app.core;

public final class Texts {
    private Texts() {
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat(String a, String b) {
        return a + b;
    }
}
