/*
 * Holds the rounded outline shape that a theme uses.
 */
package app.core;

public final class ThemeShapes {
    public final OutlineShape rounded;

    public ThemeShapes(OutlineShape rounded) {
        this.rounded = rounded;
    }
}
