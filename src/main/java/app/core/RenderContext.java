package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;

/** Canvas and shared paint that icon layers are drawn with. */
public final class RenderContext {
    public final Canvas canvas;
    public final Paint paint;

    public RenderContext(Canvas canvas, Paint paint) {
        this.canvas = canvas;
        this.paint = paint;
    }
}
