package app.core;

import android.graphics.Paint;

/** Stroke paint of a highlight outline. */
public final class OutlineStyle {
    public final Paint paint;

    public OutlineStyle(Paint paint) {
        this.paint = paint;
    }
}
