/*
 * Holds a theme local named shapes whose default is ThemeShapes built from OutlineShape(2.0f).
 */
package app.core;

public final class ShapeLocals {
    public static final ThemeLocal SHAPES = new ThemeLocal("shapes", new ThemeShapes(new OutlineShape(2.0f)));
}
