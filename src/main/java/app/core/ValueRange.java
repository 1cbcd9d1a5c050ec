/*
 * An immutable pair of bounds, both included, fixed at construction.
 */
package app.core;

/** Inclusive range of ints. */
public final class ValueRange {
    public final int min;
    public final int max;

    public ValueRange(int min, int max) {
        this.min = min;
        this.max = max;
    }
}
