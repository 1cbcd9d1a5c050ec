/*
 * Declares one call that returns an offset as a long.
 */
package app.core;

public interface OffsetProvider {
    long getOffset();
}
