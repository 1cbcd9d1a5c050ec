package app.core;

import android.graphics.Typeface;

/** Text size in sp and typeface. */
public final class TextStyle {
    public final float fontSize;
    public final Typeface typeface;

    public TextStyle(float fontSize, Typeface typeface) {
        this.fontSize = fontSize;
        this.typeface = typeface;
    }
}
