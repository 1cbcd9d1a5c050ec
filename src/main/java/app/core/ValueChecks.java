/*
 * Equality that handles null: two nulls are equal, otherwise a's equals decides.
 */
package app.core;

public abstract class ValueChecks {
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
