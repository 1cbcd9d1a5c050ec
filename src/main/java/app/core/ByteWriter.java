/*
 * Forwards each write to an okio sink and rethrows any IOException as an UncheckedIOException, so
 * callers need no throws clause.
 */
package app.core;

import java.io.IOException;
import java.io.UncheckedIOException;

import okio.BufferedSink;

/** Text and number writer over a sink. */
public final class ByteWriter {
    public final BufferedSink sink;

    public ByteWriter(BufferedSink sink) {
        this.sink = sink;
    }

    public final void writeDecimalLong(long value) {
        try {
            // Writes the value as decimal text, so -42 becomes the three bytes '-', '4' and '2'.
            this.sink.writeDecimalLong(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public final void writeByte(int b) {
        try {
            // Only the low eight bits of b are written.
            this.sink.writeByte(b);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public final void writeUtf8(String text) {
        try {
            this.sink.writeUtf8(text);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
