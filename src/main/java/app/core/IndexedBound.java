/*
 * Holds a single int index, fixed at construction.
 */
package app.core;

public final class IndexedBound {
    public final int index;

    public IndexedBound(int index) {
        this.index = index;
    }
}
