package app.core;

import java.io.Closeable;
import java.io.IOException;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

/** A buffered source; peek() reads ahead without consuming, so later reads start at the same place. */
public final class PeekableSource implements Closeable {
    public final BufferedSource buffer;

    public PeekableSource(Source source) {
        this.buffer = Okio.buffer(source);
    }

    private PeekableSource(BufferedSource buffer) {
        this.buffer = buffer;
    }

    public final PeekableSource peek() {
        return new PeekableSource(this.buffer.peek());
    }

    @Override
    public final void close() throws IOException {
        this.buffer.close();
    }
}
