/*
 * Draws a measured line in the colour held in the high 32 bits, moving the top-left y down by the
 * baseline.
 */
package app.core;

public final class TextPainter {
    public static void draw(DrawSurface surface, TextLayout layout, long color, long topLeft) {
        layout.paint.setColor((int) (color >>> 32));
        surface.canvas.drawText(layout.text, PackedOffset.x(topLeft), PackedOffset.y(topLeft) + layout.baseline, layout.paint);
    }
}
