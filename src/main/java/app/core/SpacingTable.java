/*
 * Holds one size value, set once at construction.
 */
package app.core;

public final class SpacingTable {
    public final int size;

    public SpacingTable(int size) {
        this.size = size;
    }
}
