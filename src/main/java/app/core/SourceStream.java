package app.core;

import java.io.FilterInputStream;

/** An InputStream over a PeekableSource (mask: the caller's defaults mask, not used). */
public final class SourceStream extends FilterInputStream {
    public SourceStream(PeekableSource source, int mask) {
        super(source.buffer.inputStream());
    }
}
