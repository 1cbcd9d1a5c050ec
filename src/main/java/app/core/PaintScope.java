/*
 * Wraps a canvas for drawing calls.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/** Draws onto a canvas. */
public final class PaintScope {
    public final Canvas canvas;

    public PaintScope(Canvas canvas) {
        this.canvas = canvas;
    }

    /** A rounded rectangle over rect. */
    public static void drawHighlight(PaintScope scope, Paint paint, float cornerRadius, Rect rect, int mask) {
        // The Rect becomes a RectF, and the radius is used for both x and y. The mask is not read.
        scope.canvas.drawRoundRect(new RectF(rect), cornerRadius, cornerRadius, paint);
    }
}
