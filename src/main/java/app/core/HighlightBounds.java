/*
 * Immutable holder of a single corner radius for drawing a highlight.
 */
package app.core;

public final class HighlightBounds {
    public final float cornerRadius;

    public HighlightBounds(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }
}
