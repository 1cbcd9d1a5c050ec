package app.core;

import java.nio.charset.Charset;

/** Reads bytes from an array front to back. */
public final class ByteReader {
    public final byte[] data;
    public int position;

    public ByteReader(byte[] data) {
        this.data = data;
    }

    public int bytesLeft() {
        return this.data.length - this.position;
    }

    public int readUnsignedByte() {
        return this.data[this.position++] & 0xFF;
    }

    public String readString(int length, Charset charset) {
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
