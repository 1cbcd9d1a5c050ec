/*
 * Draws a new stripe tile on every invoke; any kind other than 13 throws.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import kotlin.jvm.functions.Function0;

/** Bitmap factory by kind; 13 is the 72 px diagonal-stripe tile laid over badges. */
public final class BitmapSource implements Function0<Object> {
    public final int kind;

    public BitmapSource(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 13) {
            throw new IllegalArgumentException("kind " + this.kind);
        }
        Bitmap bitmap = Bitmap.createBitmap(72, 72, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // ARGB white with alpha 0x1f, about 12% opacity.
        paint.setColor(0x1fffffff);
        paint.setStrokeWidth(12f);
        // x takes -72, -36, 0, 36, 72, giving five lines that rise to the right at 45 degrees, 36
        // px apart. The outer two clip the top-left and bottom-right corners, so tiled copies
        // join.
        for (int x = -72; x <= 72; x += 36) {
            canvas.drawLine(x, 72, x + 72, 0, paint);
        }
        return bitmap;
    }
}
