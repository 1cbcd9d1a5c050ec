/*
 * Sizes an inline image to the text around it. Each size query resizes the drawable before
 * ImageSpan measures it.
 */
package app.core;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/** An image in text, sized to scale times the text size and aligned as given (2: centred). */
public final class CenteredImageSpan extends ImageSpan {
    public final float scale;

    public CenteredImageSpan(Drawable drawable, float scale, int verticalAlignment) {
        super(drawable, verticalAlignment);
        this.scale = scale;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        // The height is the text size times scale, so 40px text at a scale of 0.5 gives 20px.
        int height = Math.round(paint.getTextSize() * this.scale);
        int intrinsicHeight = drawable.getIntrinsicHeight();
        // Keeps the aspect ratio: a 24-wide, 48-tall drawable at height 20 becomes 10 wide. A
        // drawable with no intrinsic height becomes square.
        int width = intrinsicHeight > 0 ? height * drawable.getIntrinsicWidth() / intrinsicHeight : height;
        drawable.setBounds(0, 0, width, height);
        // The bounds are set first because ImageSpan measures from the drawable's bounds.
        return super.getSize(paint, text, start, end, fm);
    }
}
