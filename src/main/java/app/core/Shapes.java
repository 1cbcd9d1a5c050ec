/*
 * Holds one shared OutlineShape, built with argument zero, named RECTANGLE.
 */
package app.core;

public final class Shapes {
    public static final OutlineShape RECTANGLE = new OutlineShape(0.0f);
}
