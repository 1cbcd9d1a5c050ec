package app.core;

import android.graphics.Paint;

/** Fill paint of a highlight. */
public final class HighlightStyle {
    public final Paint paint;

    public HighlightStyle(Paint paint) {
        this.paint = paint;
    }
}
