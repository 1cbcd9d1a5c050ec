/*
 * Encodes protobuf field tags and varint sizes into an in-memory byte buffer that callers read
 * from the public out field.
 */
package app.core;

import java.io.ByteArrayOutputStream;

/** Writes protobuf tags and varint sizes to a byte buffer. */
public final class ProtoWriter {
    public final ByteArrayOutputStream out = new ByteArrayOutputStream();
    public Object owner;

    public void writeTag(int fieldNumber, int wireType) {
        // The field number sits above three wire-type bits, so field 2 with type 2 gives 2 << 3 |
        // 2 = 18.
        this.writeSize(fieldNumber << 3 | wireType);
    }

    public void writeSize(int value) {
        // Each byte holds seven low bits with the 0x80 continuation bit set, and the last byte has
        // it clear: 300 becomes 0xAC then 0x02. The unsigned shift makes a negative int take five
        // bytes.
        while ((value & ~0x7F) != 0) {
            this.out.write(value & 0x7F | 0x80);
            value >>>= 7;
        }
        this.out.write(value);
    }
}
