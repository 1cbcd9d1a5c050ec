package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

/**
 * Draws a drawable in place of its text, scaled to the text size and centred on the line. Kind 3
 * tints it with the text colour.
 */
public final class DrawableSpan extends ReplacementSpan {
    public final Drawable drawable;
    public final float scale;
    public final int kind;

    public DrawableSpan(Drawable drawable, float scale, int kind) {
        this.drawable = drawable;
        this.scale = scale;
        this.kind = kind;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(paint.getTextSize() * this.scale);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int size = Math.round(paint.getTextSize() * this.scale);
        int left = (int) x;
        int iconTop = top + (bottom - top - size) / 2;
        this.drawable.setBounds(left, iconTop, left + size, iconTop + size);
        if (this.kind == 3) {
            this.drawable.setColorFilter(paint.getColor(), PorterDuff.Mode.SRC_IN);
        }
        this.drawable.draw(canvas);
    }
}
