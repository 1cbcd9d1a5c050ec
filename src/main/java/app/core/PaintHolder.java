package app.core;

import android.graphics.Paint;

public final class PaintHolder {
    /** Draws bitmaps with filtering, so rotated or mirrored copies stay smooth. */
    public static final Paint defaultPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    private PaintHolder() {
    }
}
