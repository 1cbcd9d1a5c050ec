package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;

/** Draws shapes on a canvas of a size, converting dp with the density. */
public final class ShapeScope {
    public final Canvas canvas;
    public final float density;
    public final long size;

    public ShapeScope(Canvas canvas, float density, float width, float height) {
        this.canvas = canvas;
        this.density = density;
        this.size = ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
    }

    public final float toPixels(float dp) {
        return dp * this.density;
    }

    public final long getSize() {
        return this.size;
    }

    /** A circle of the colour (ARGB in the high 32 bits) at the given centre, stroked when a style is given. */
    public static void drawShape(ShapeScope scope, long color, float radius, long center, ShadowStyle style, int mask) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor((int) (color >>> 32));
        if (style != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(style.width);
        }
        // Mask bit 4 defaults the centre to the middle of the square.
        float middle = ShapeMetrics.dimension(scope.size) / 2.0f;
        scope.canvas.drawCircle((mask & 4) != 0 ? middle : PackedOffset.x(center), (mask & 4) != 0 ? middle : PackedOffset.y(center), radius, paint);
    }
}
