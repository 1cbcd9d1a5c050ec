package app.core;

import android.graphics.Typeface;

/** Resolves a style's typeface, falling back to the default one. */
public final class FontResolver {
    public final Typeface resolve(TextStyle style) {
        return style.typeface != null ? style.typeface : Typeface.DEFAULT;
    }
}
