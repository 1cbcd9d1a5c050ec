package app.core;

import android.text.TextPaint;

/** Measured one-line text; packedSize holds width and height as two ints (width high). */
public final class TextLayout {
    public final String text;
    public final TextPaint paint;
    public final long packedSize;
    public final float baseline;

    public TextLayout(String text, TextPaint paint, int width, int height, float baseline) {
        this.text = text;
        this.paint = paint;
        this.packedSize = ((long) width << 32) | (height & 0xFFFFFFFFL);
        this.baseline = baseline;
    }
}
