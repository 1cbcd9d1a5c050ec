/*
 * Cursor over a byte array: reads move position forward, limit bounds where setPosition may go,
 * and ensureCapacity can swap in a larger array.
 */
package app.core;

import java.util.Arrays;

/** Byte array read from position up to limit. */
public final class ByteArrayReader {
    public byte[] data;
    public int position;
    public int limit;

    public ByteArrayReader(int length) {
        this.data = new byte[length];
        this.limit = length;
    }

    public ByteArrayReader(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public final int bytesLeft() {
        return this.limit - this.position;
    }

    public final void setPosition(int position) {
        // A position equal to limit is allowed and means no bytes are left.
        if (position < 0 || position > this.limit) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + this.limit);
        }
        this.position = position;
    }

    public final void setLimit(int limit) {
        if (limit < 0 || limit > this.data.length) {
            throw new IllegalArgumentException("limit " + limit + " outside 0.." + this.data.length);
        }
        this.limit = limit;
    }

    public final void skipBytes(int count) {
        // Goes through setPosition, so the range check still holds; a negative count moves the
        // position back.
        setPosition(this.position + count);
    }

    public final int readUnsignedByte() {
        // Masks off the sign, so byte 0xFF reads as 255, not -1.
        return this.data[this.position++] & 0xFF;
    }

    public final void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(this.data, this.position, buffer, offset, length);
        this.position += length;
    }

    public final void ensureCapacity(int capacity) {
        if (capacity > this.data.length) {
            // Old bytes are copied and the new tail is zero. limit is unchanged, so growing from 8
            // to 16 keeps limit at 8 until setLimit raises it.
            this.data = Arrays.copyOf(this.data, capacity);
        }
    }
}
