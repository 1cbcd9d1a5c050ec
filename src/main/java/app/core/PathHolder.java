/*
 * Wraps an Android Path, and addPath appends the source's contours onto the target's path in
 * place.
 */
package app.core;

import android.graphics.Path;

public final class PathHolder {
    public final Path path = new Path();

    public static void addPath(PathHolder target, PathHolder source) {
        target.path.addPath(source.path);
    }
}
