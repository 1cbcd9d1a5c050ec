package app.core;

public final class SizeCalculator {
    private SizeCalculator() {
    }

    /**
     * The size to decode to, packed with the width in the high 32 bits: the target size (an
     * undefined side takes the source's), shrunk with its aspect ratio to fit maxSize.
     */
    public static long compute(int srcWidth, int srcHeight, ImageSize target, ScaleType scale, ImageSize maxSize) {
        int width = target.width > 0 ? target.width : srcWidth;
        int height = target.height > 0 ? target.height : srcHeight;
        if (width > maxSize.width || height > maxSize.height) {
            double factor = Math.min((double) maxSize.width / width, (double) maxSize.height / height);
            width = Math.max(1, (int) (width * factor));
            height = Math.max(1, (int) (height * factor));
        }
        return ((long) width << 32) | (height & 0xFFFFFFFFL);
    }
}
