/*
 * Appends index to prefix, so withIndex(3, "key") gives "key3" and a null prefix gives "null3".
 */
package app.core;

public final class KeyStrings {
    public static String withIndex(int index, String prefix) {
        return prefix + index;
    }
}
