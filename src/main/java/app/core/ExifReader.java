package app.core;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/** Reads an image's EXIF orientation. */
public final class ExifReader {
    /** EXIF orientation is read for JPEG, WebP and HEIF images. */
    public static final boolean ENABLED = true;
    public final ExifInterface exif;

    public ExifReader(InputStream in) throws IOException {
        this.exif = new ExifInterface(in);
    }

    /** The orientation tag (1 to 8), or defaultValue when absent. */
    public final int readShort(int defaultValue) {
        return this.exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, defaultValue);
    }
}
