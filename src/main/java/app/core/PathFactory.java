/*
 * Returns a new PathHolder, wrapping an empty Android Path, on each call.
 */
package app.core;

public final class PathFactory {
    public static PathHolder create() {
        return new PathHolder();
    }
}
