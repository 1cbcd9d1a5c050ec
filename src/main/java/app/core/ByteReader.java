package app.core;

import java.io.IOException;
import java.io.UncheckedIOException;

import okio.BufferedSource;

/** Line reader over a source. */
public final class ByteReader {
    public final BufferedSource source;
    public final byte[] data;
    public int position;

    public ByteReader(BufferedSource source) {
        this.source = source;
        this.data = null;
    }

    /** Reads bytes from an array front to back. */
    public ByteReader(byte[] data) {
        this.source = null;
        this.data = data;
    }

    /** The next line without its end, at most limit bytes before the newline. */
    public final String readLine(long limit) {
        try {
            return this.source.readUtf8LineStrict(limit);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int bytesLeft() {
        return this.data.length - this.position;
    }

    public int readUnsignedByte() {
        return this.data[this.position++] & 0xFF;
    }

    public String readString(int length, java.nio.charset.Charset charset) {
        String text = new String(this.data, this.position, length, charset);
        this.position += length;
        return text;
    }

    public void skipBytes(int count) {
        this.position += count;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
