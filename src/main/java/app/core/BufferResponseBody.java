package app.core;

import okhttp3.MediaType;
import okio.BufferedSource;

/** Response body over an already filled source, with a known length and no content type. */
public final class BufferResponseBody extends ResponseBody {
    public final BufferedSource source;
    public final long contentLength;

    public BufferResponseBody(BufferedSource source, long contentLength) {
        this.source = source;
        this.contentLength = contentLength;
    }

    @Override
    public final MediaType contentType() {
        return null;
    }

    @Override
    public final long contentLength() {
        return this.contentLength;
    }

    @Override
    public final BufferedSource source() {
        return this.source;
    }
}
