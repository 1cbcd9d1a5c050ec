/*
 * Four constants naming no side, the start side, the end side, or both sides.
 */
package app.core;

public enum AnchorSide {
    NONE,
    START,
    END,
    BOTH
}
