/*
 * Declares one call that returns an offset as an int.
 */
package app.core;

public interface Offsetter {
    int getOffset();
}
