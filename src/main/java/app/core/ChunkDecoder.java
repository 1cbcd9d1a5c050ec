/*
 * Reassembles length-prefixed chunks that may span several payloads and passes each complete chunk
 * to the SectionHandler. A 3-byte header is collected first into the shared window buffer, then
 * the body up to chunkSize, with bytesRead tracking progress across calls. After reset,
 * onStreamStart, stuffing or a checksum mismatch, input is dropped until a payload with the start
 * flag arrives.
 */
package app.core;

public final class ChunkDecoder implements PayloadReader {
    public final SectionHandler output;
    public final ByteArrayReader window;
    public int bytesRead;
    public int chunkSize;
    public boolean hasChecksum;
    public boolean needsReset;

    public ChunkDecoder(SectionHandler output) {
        this.output = output;
        this.window = new ByteArrayReader(32);
    }

    @Override
    public final void reset() {
        this.needsReset = true;
    }

    @Override
    public final void onStreamStart(StreamClock trackOutput, OutputTarget extractorOutput, TrackIdTable reorderBuffer) {
        this.output.onStreamStart(trackOutput, extractorOutput, reorderBuffer);
        this.needsReset = true;
    }

    @Override
    public final void decode(int segmentFlags, ByteArrayReader payload) {
        int startFlag = (segmentFlags & 1) != 0 ? 1 : 0;
        // With the start flag set, the first byte is a pointer, and the target offset counts from
        // just after it; without a pending reset, the bytes before that offset finish the current
        // chunk.
        int nextSegmentOffset = startFlag != 0 ? payload.readUnsignedByte() + payload.position : -1;
        if (this.needsReset) {
            if (startFlag == 0) {
                return;
            }
            this.needsReset = false;
            payload.setPosition(nextSegmentOffset);
            this.bytesRead = 0;
        }
        while (payload.bytesLeft() > 0) {
            int read = this.bytesRead;
            ByteArrayReader buffer = this.window;
            if (read < 3) {
                if (read == 0) {
                    // Peek at the first byte; 0xFF marks stuffing up to the end of the packet
                    int scannerPosition = payload.readUnsignedByte();
                    // Stepping back one byte lets that byte be copied as the first header byte.
                    payload.setPosition(payload.position - 1);
                    if (scannerPosition == 255) {
                        this.needsReset = true;
                        return;
                    }
                }
                int min = Math.min(payload.bytesLeft(), 3 - this.bytesRead);
                payload.readBytes(buffer.data, this.bytesRead, min);
                int total = this.bytesRead + min;
                this.bytesRead = total;
                if (total == 3) {
                    buffer.setPosition(0);
                    buffer.setLimit(3);
                    buffer.skipBytes(1);
                    int headerHigh = buffer.readUnsignedByte();
                    int headerLow = buffer.readUnsignedByte();
                    this.hasChecksum = (headerHigh & 128) != 0;
                    // The low 4 bits of the second byte and the third byte give the length after
                    // the header; for example, 0xB1 and 0x2C give 300 + 3 = 303, with a checksum
                    // because 0x80 is set.
                    int length = (((headerHigh & 15) << 8) | headerLow) + 3;
                    this.chunkSize = length;
                    byte[] bytes = buffer.data;
                    if (bytes.length < length) {
                        // The largest possible length is 0xFFF + 3 = 4098, so the cap never leaves
                        // the buffer short; growing from 32 bytes for a 303-byte chunk picks
                        // max(303, 64) = 303.
                        buffer.ensureCapacity(Math.min(4098, Math.max(length, bytes.length * 2)));
                    }
                }
            } else {
                int min2 = Math.min(payload.bytesLeft(), this.chunkSize - this.bytesRead);
                payload.readBytes(buffer.data, this.bytesRead, min2);
                int total = this.bytesRead + min2;
                this.bytesRead = total;
                if (total == this.chunkSize) {
                    if (this.hasChecksum) {
                        // The checksum over the whole chunk, trailing 4 bytes included, must come
                        // out zero; on a mismatch the rest of this payload is dropped.
                        if (MimeConstants.computeCrc(0, this.chunkSize, -1, buffer.data) != 0) {
                            this.needsReset = true;
                            return;
                        }
                        buffer.setLimit(this.chunkSize - 4);
                    } else {
                        buffer.setLimit(this.chunkSize);
                    }
                    buffer.setPosition(0);
                    this.output.consume(buffer);
                    // Clearing bytesRead makes the next byte start a new header.
                    this.bytesRead = 0;
                }
            }
        }
    }
}
