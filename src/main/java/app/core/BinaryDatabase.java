package app.core;

import java.nio.ByteBuffer;

/** The opened binary app-category database: the entries after the header, checksum verified. */
public final class BinaryDatabase {
    public final ByteBuffer buf;
    public final long count;
    public final long entrySize;
    public final int major;

    public BinaryDatabase(ByteBuffer buf, long count, long entrySize, int major) {
        this.buf = buf;
        this.count = count;
        this.entrySize = entrySize;
        this.major = major;
    }
}
