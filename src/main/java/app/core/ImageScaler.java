package app.core;

import android.graphics.Bitmap;

public final class ImageScaler {
    public static final int DEFAULT_MAX_SIDE = 512;

    private ImageScaler() {
    }

    /**
     * The bitmap shrunk, keeping its aspect ratio, so neither side exceeds maxSide; a bitmap that
     * already fits is returned as is. Mask bit 1 takes DEFAULT_MAX_SIDE instead of maxSide.
     */
    public static Bitmap scale(Bitmap bitmap, int maxSide, int mask) {
        if ((mask & 1) != 0) {
            maxSide = DEFAULT_MAX_SIDE;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width <= maxSide && height <= maxSide) {
            return bitmap;
        }
        float factor = (float) maxSide / Math.max(width, height);
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * factor)), Math.max(1, Math.round(height * factor)), true);
    }
}
