/*
 * Lays out one line with a platform TextPaint. The style's size is scaled to pixels, the typeface
 * comes from the font resolver, and text wider than the constraint is cut with an end ellipsis.
 * The result stores the text, paint, rounded-up size and baseline in a TextLayout.
 */
package app.core;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;

/** Measures one-line texts (Compose's TextMeasurer). */
public final class TextBuilder {
    public final FontResolver fontResolver;
    public final ScreenDensity density;
    public final TextDirection direction;

    public TextBuilder(FontResolver fontResolver, ScreenDensity density, TextDirection direction) {
        this.fontResolver = fontResolver;
        this.density = density;
        this.direction = direction;
    }

    /** Mask bit 64 means no constraints were given: the text keeps its full width. */
    public static TextLayout measure(TextBuilder builder, TextContent content, TextStyle style, long constraints, int mask) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Pixels are sp times density times font scale: 14 sp at density 2 and font scale 1.5
        // gives 42.
        paint.setTextSize(style.fontSize * builder.density.density * builder.density.fontScale);
        paint.setTypeface(builder.fontResolver.resolve(style));
        String text = content.text;
        if ((mask & 64) == 0 && paint.measureText(text) > constraints) {
            text = TextUtils.ellipsize(text, paint, constraints, TextUtils.TruncateAt.END).toString();
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Ascent is negative, so descent minus ascent is the line height, and negating ascent
        // gives the baseline's distance from the top.
        return new TextLayout(text, paint, (int) Math.ceil(paint.measureText(text)), (int) Math.ceil(metrics.descent - metrics.ascent), -metrics.ascent);
    }
}
