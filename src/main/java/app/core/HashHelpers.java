/*
 * Static, non-instantiable helper; Long.hashCode folds the value's two 32-bit halves with XOR, and
 * any int overflow wraps around.
 */
package app.core;

/** hashCode step: (hash + Long.hashCode(value)) * multiplier. */
public final class HashHelpers {
    private HashHelpers() {
    }

    public static int combineLong(int hash, long value, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
