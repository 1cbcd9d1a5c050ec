/*
 * Small string helpers: concatenating, appending to a builder, wrapping a value and trimming one
 * character from both ends.
 */
package app.core;

public final class StringHelpers {
    public static String concat(String first, String second) {
        return first + second;
    }
    private StringHelpers() {
    }

    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        // The builder is changed in place, and the whole builder content is returned, not only the
        // appended part.
        return builder.append(value).append(suffix).toString();
    }

    public static String surround(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    /** Drops every leading and trailing occurrence of c. */
    public static String trim(String text, char c) {
        // Each end moves inward past c, for example trim("--a-b--", '-') gives "a-b".
        int start = 0;
        int end = text.length();
        while (start < end && text.charAt(start) == c) {
            start++;
        }
        // The end > start guard stops the second scan when the first already covered all the text,
        // so a string made only of c gives "".
        while (end > start && text.charAt(end - 1) == c) {
            end--;
        }
        return text.substring(start, end);
    }
}
