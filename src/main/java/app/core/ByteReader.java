package app.core;

import java.io.IOException;
import java.io.UncheckedIOException;

import okio.BufferedSource;

/** Line reader over a source. */
public final class ByteReader {
    public final BufferedSource source;

    public ByteReader(BufferedSource source) {
        this.source = source;
    }

    /** The next line without its end, at most limit bytes before the newline. */
    public final String readLine(long limit) {
        try {
            return this.source.readUtf8LineStrict(limit);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
