/*
 * Null-safe equality helpers: each of the five methods is true when both arguments are null and
 * otherwise defers to the first argument's equals.
 */
package app.core;

import java.util.Objects;

public final class ObjectsUtil {
    public static boolean equal(Object a, Object b) {
        // equals is called only on a, so an asymmetric equals can make equal(a, b) differ from
        // equal(b, a).
        return a == null ? b == null : a.equals(b);
    }
    private ObjectsUtil() {
    }

    public static boolean isEqual(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean equals(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
