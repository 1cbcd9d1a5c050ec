/*
 * Mutable count, starting at zero, read and changed through its public field.
 */
package app.core;

public final class Counter {
    public int count;
}
