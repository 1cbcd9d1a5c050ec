/*
 * Puts the prefix before the number; for example, concat(7, "id") gives "id7".
 */
package app.core;

public final class Messages {
    public static String concat(int value, String prefix) {
        return prefix + value;
    }
}
