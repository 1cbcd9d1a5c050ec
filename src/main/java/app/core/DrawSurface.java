/*
 * Draws paths and circles directly onto an android Canvas, with a fresh anti-aliased Paint built
 * for each call by paint(), which picks the style and the alpha. The $default methods take a mask
 * whose bits replace given arguments with defaults. Width and height are packed into one long
 * through PackedOffset, and toPx scales dp by the density.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;

/** A Compose DrawScope that draws on an android.graphics.Canvas; sizes and offsets are packed float pairs. */
public class DrawSurface {
    public final Canvas canvas;
    public final long size;
    public final float density;

    public DrawSurface(Canvas canvas, float width, float height, float density) {
        this.canvas = canvas;
        this.size = PackedOffset.pack(width, height);
        this.density = density;
    }

    public final long getSize() {
        return this.size;
    }

    /**
     * For density 2.75, 16 dp gives 44 px.
     */
    public final float toPx(float dp) {
        return dp * this.density;
    }

    /** Mask bit 4 defaults alpha to 1, bit 8 the style to Fill. */
    public static void drawPath$default(DrawSurface surface, PathHolder path, Brush brush, float alpha, DrawStyle style, int mask) {
        // Mask 12 sets both bits, which gives alpha 1 and Fill whatever alpha and style were
        // passed.
        Paint paint = paint(mask & 8, style, (mask & 4) != 0 ? 1.0f : alpha);
        paint.setShader(brush.createShader());
        surface.canvas.drawPath(path.path, paint);
    }

    /** Mask bit 16 defaults the style to Fill. */
    public static void drawCircle$default(DrawSurface surface, long color, float radius, long center, DrawStyle style, int mask) {
        Paint paint = paint(mask & 16, style, 1.0f);
        paint.setColor((int) (color >>> 32));
        surface.canvas.drawCircle(PackedOffset.x(center), PackedOffset.y(center), radius, paint);
    }

    public final void drawCircle(Brush brush, float radius, long center, DrawStyle style) {
        Paint paint = paint(0, style, 1.0f);
        paint.setShader(brush.createShader());
        this.canvas.drawCircle(PackedOffset.x(center), PackedOffset.y(center), radius, paint);
    }

    private static Paint paint(int defaultStyle, DrawStyle style, float alpha) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        (defaultStyle != 0 || style == null ? FillStyle.INSTANCE : style).applyTo(paint);
        // Alpha 0.5 gives Math.round(127.5) = 128, and alpha 1 gives 255.
        paint.setAlpha(Math.round(alpha * 255));
        return paint;
    }
}
