package app.core;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

/** Bold emphasis for a format argument. */
public final class EmphasisStyle {
    public static final EmphasisStyle INSTANCE = new EmphasisStyle();

    public final Object span() {
        return new StyleSpan(Typeface.BOLD);
    }
}
