/*
 * Draws bitmaps onto the canvas and paint held by a RenderContext, either into a square of the
 * given size or into a copy of it enlarged by a quarter of the size on every side. Each static
 * helper sets up one effect, then draws through drawBitmap2 or a caller's action, and undoes the
 * effect afterwards. The effect is a paint transfer mode, a paint color filter, or a random mirror
 * and rotation of the canvas. randomTileRect picks the source region those draws read, and null
 * means the whole bitmap.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import java.util.Random;

/** Bitmap drawing utilities supporting rotation, flipping, tiling and pixel masking. */
public final class BitmapTransforms {
    public final Rect bounds;
    public final RenderContext context;
    public final Rect paddedBounds;

    public BitmapTransforms(RenderContext context, int size) {
        this.context = context;
        this.bounds = new Rect(0, 0, size, size);
        // For size 100 the inset is 25, which gives paddedBounds of (-25, -25, 125, 125).
        int inset = (int) (size * 0.25f);
        this.paddedBounds = new Rect(-inset, -inset, size + inset, size + inset);
    }

    public static void drawMasked(BitmapTransforms transforms, Bitmap bitmap, Rect src, int maskWithBlurRadius) {
        PorterDuff.Mode dst = PorterDuff.Mode.DST_ATOP;
        // If bit 8 is clear the padded destination is used; if it is set the exact square is used.
        boolean useBounds = (maskWithBlurRadius & 8) == 0;
        Paint paint = (Paint) transforms.context.paint;
        paint.setXfermode(new PorterDuffXfermode(dst));
        transforms.drawBitmap2(bitmap, src, useBounds);
        // Clearing the mode afterwards keeps the shared paint from applying it to later draws.
        paint.setXfermode(null);
    }

    public static Rect randomTileRect(Random random, Bitmap bitmap, int rows, int cols, boolean orientation) {
        if (orientation) {
            // Random continuous portion of bitmap (offsets from 0,0 through to bounds - 1)
            double offsetX = random.nextDouble() * (rows - 1);
            double offsetY = random.nextDouble() * (cols - 1);
            // The offsets are drawn before this check, so the random sequence advances even when
            // null is returned.
            if (rows == 1 && cols == 1) return null; // No cropping required
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // With width 300 and rows 3, tiles are 100 wide and offsetX lies in [0, 2), so the
            // left edge can fall anywhere in [0, 200).
            int tileWidth = width / rows;
            int tileHeight = height / cols;
            return new Rect(
                    (int) (tileWidth * offsetX),
                    (int) (tileHeight * offsetY),
                    (int) (tileWidth * offsetX) + tileWidth,
                    (int) (tileHeight * offsetY) + tileHeight);
        } else {
            // Random selection of bitmap portion on a rows x cols grid
            int offsetX = random.nextInt(rows);
            int offsetY = random.nextInt(cols);
            if (rows == 1 && cols == 1) return null; // No cropping required
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // In this branch each index is a whole number, so with rows 3 the left edge is 0, 100
            // or 200.
            int tileWidth = width / rows;
            int tileHeight = height / cols;
            return new Rect(
                    offsetX * tileWidth,
                    offsetY * tileHeight,
                    (offsetX * tileWidth) + tileWidth,
                    (offsetY * tileHeight) + tileHeight);
        }
    }

    public static void drawRandomTransformed(BitmapTransforms transforms,
                                             Random r,
                                             boolean flip,
                                             Action appendActionOnEmpty) {
        Rect diff = transforms.bounds;
        float cx = diff.exactCenterX();
        float cy = diff.exactCenterY();
        Canvas canvas = (Canvas) transforms.context.canvas;
        int saved = canvas.save();
        float sx = r.nextBoolean() ? -1 : 1;
        float sy = r.nextBoolean() ? -1 : 1;
        if (sx != 1 || sy != 1) {
            canvas.scale(sx, sy, cx, cy);
        }
        // Each axis is mirrored independently with even odds. When flip is true any angle is
        // chosen; otherwise the angle is a multiple of a quarter turn.
        float rotation = flip ? r.nextFloat() * 360 : r.nextInt(4) * 90f;
        canvas.rotate(rotation, cx, cy);
        try {
            appendActionOnEmpty.invoke(transforms);
        } finally {
            // Restoring in finally resets the canvas matrix even when the action throws.
            canvas.restoreToCount(saved);
        }
    }

    public static void drawOverlay(BitmapTransforms transforms, Bitmap overlay, int tint, Rect bounds, int rows) {
        boolean useBounds = (rows & 8) == 0;
        PorterDuff.Mode mode = PorterDuff.Mode.OVERLAY;
        Paint paint = (Paint) transforms.context.paint;
        paint.setColorFilter(new PorterDuffColorFilter(tint, mode));
        transforms.drawBitmap2(overlay, bounds, useBounds);
        paint.setColorFilter(null);
    }

    public final void drawBitmap2(Bitmap bitmap, Rect src, boolean useBounds) {
        if (useBounds) {
            ((Canvas) this.context.canvas).drawBitmap(bitmap, src, paddedBounds, (Paint) this.context.paint);
        } else {
            ((Canvas) this.context.canvas).drawBitmap(bitmap, src, bounds, (Paint) this.context.paint);
        }
    }

}
