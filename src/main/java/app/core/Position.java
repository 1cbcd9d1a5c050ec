/*
 * Immutable grid coordinate whose row and column are fixed at construction.
 */
package app.core;

/** A row and column. */
public final class Position {
    public final int row;
    public final int column;

    public Position(int row, int column, Object marker) {
        this.row = row;
        this.column = column;
    }
}
