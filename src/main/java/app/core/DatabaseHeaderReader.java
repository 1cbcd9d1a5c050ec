package app.core;

import java.nio.ByteBuffer;

/** Header values of the binary app-category database, filled in by BinaryDatabaseReader. */
public final class DatabaseHeaderReader {
    public static final byte[] MAGIC = {'A', 'C', 'D', 'B'};
    /** Bytes per entry: two 32-bit values. */
    public static final long ENTRY_SIZE = 8L;
    public final int requiredMajor;
    public final ByteBuffer buf;
    public final Field version = new Field();
    public final Field count = new Field();

    public DatabaseHeaderReader(int requiredMajor, ByteBuffer buf) {
        this.requiredMajor = requiredMajor;
        this.buf = buf;
    }

    public final long getEntrySize() {
        return ENTRY_SIZE;
    }

    public final long getEntryCount() {
        return ((Long) this.count.value).longValue();
    }

    public static final class Field {
        public Object value;
    }
}
