package core;

import android.graphics.Typeface;

/** Typeface and size factor of the launcher's text. */
public final class TextStyle {
    public final Typeface typeface;
    public final float scale;

    public TextStyle(Typeface typeface, float scale) {
        this.typeface = typeface;
        this.scale = scale;
    }
}
