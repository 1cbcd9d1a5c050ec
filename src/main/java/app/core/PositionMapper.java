/*
 * Converts a position given in screen coordinates into local coordinates.
 */
package app.core;

public interface PositionMapper {
    long screenToLocal(long position);
}
