package app.core;

/** The EXIF orientation as a mirror flag and a clockwise rotation in degrees. */
public final class ExifInfo {
    public static final ExifInfo NONE = new ExifInfo(false, 0);
    public final boolean flipped;
    public final int rotation;

    public ExifInfo(boolean flipped, int rotation) {
        this.flipped = flipped;
        this.rotation = rotation;
    }
}
