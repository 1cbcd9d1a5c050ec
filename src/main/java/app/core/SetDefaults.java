/*
 * Holds a single constant, capacity, equal to six; the class cannot be instantiated.
 */
package app.core;

public final class SetDefaults {
    public static final int capacity = 6;

    private SetDefaults() {
    }
}
