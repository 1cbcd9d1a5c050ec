package app.core;

/** A size in pixels; a side of 0 or less is undefined and follows the source. */
public final class ImageSize {
    public static final ImageSize ORIGINAL = new ImageSize(0, 0);
    public final int width;
    public final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
