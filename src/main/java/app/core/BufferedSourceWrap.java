package app.core;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * The stream handed to the EXIF reader: it reports a large available() so the reader keeps
 * reading instead of stopping at what is buffered.
 */
public final class BufferedSourceWrap extends FilterInputStream {
    public BufferedSourceWrap(InputStream in) {
        super(in);
    }

    @Override
    public int available() {
        return 1073741824;
    }
}
