package app.core;

import okhttp3.MediaType;
import okhttp3.internal.Util;
import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import java.io.Closeable;

/** Base class for a response body read from a {@link BufferedSource}. */
public abstract class ResponseBody implements Closeable {
    /**
     * Shared instance holding no bytes, with a content length of 0.
     */
    public static final BufferResponseBody EMPTY_BODY;

    static {
        // An empty body: an empty buffer with a content length of zero.
        Buffer buffer = new Buffer();
        ByteString empty = ByteString.EMPTY;
        buffer.write(empty);
        long length = empty.size();
        EMPTY_BODY = new BufferResponseBody(buffer, length);
    }

    public abstract MediaType contentType();

    public abstract long contentLength();

    public abstract BufferedSource source();

    @Override
    public void close() {
        // Closing the body closes whatever source() returns, so the body owns that source.
        Util.closeQuietly(source());
    }
}
