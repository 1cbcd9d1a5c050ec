package app.core;

import android.graphics.Typeface;

/** A loaded typeface of a font option. */
public final class FontTypeface {
    public final Typeface typeface;

    public FontTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}
