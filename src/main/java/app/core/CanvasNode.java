/*
 * Keeps a modifier and a draw action. draw wraps the canvas, its width and height, and the density
 * in a DrawSurface, and passes that surface to the action.
 */
package app.core;

import android.graphics.Canvas;

/** A composed Canvas: its modifier and draw block. */
public final class CanvasNode {
    public final UiModifier modifier;
    public final Action onDraw;

    public CanvasNode(UiModifier modifier, Action onDraw) {
        this.modifier = modifier;
        this.onDraw = onDraw;
    }

    public final void draw(Canvas canvas, float width, float height, float density) {
        this.onDraw.invoke(new DrawSurface(canvas, width, height, density));
    }
}
