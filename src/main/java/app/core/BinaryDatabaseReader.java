package app.core;

import dralalio.launcher.categorization.database.BinaryAppCategoryDatabaseException;

import kotlin.Result;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.zip.CRC32;

public final class BinaryDatabaseReader {
    /**
     * Returns a BinaryDatabase on success or a Result.Failure otherwise. Error codes: 1 for under 16
     * bytes or a wrong magic, 3 for a nonzero fifth byte, 2 when the checksum would lie past the
     * limit, 4 for a checksum mismatch.
     */
    public static Object readDatabase(int requiredMajor, ByteBuffer buf) {
        DatabaseHeaderReader database = new DatabaseHeaderReader(requiredMajor, buf);
        buf.order(ByteOrder.BIG_ENDIAN);
        BinaryAppCategoryDatabaseException err = null;
        // The buffer is expected at position 0, because the magic is read from the current
        // position while the later reads use absolute offsets from 0.
        if (buf.remaining() < 16) {
            err = new BinaryAppCategoryDatabaseException(1);
        } else {
            byte[] magic = new byte[4];
            buf.get(magic, 0, 4);
            if (!Arrays.equals(magic, DatabaseHeaderReader.MAGIC)) {
                err = new BinaryAppCategoryDatabaseException(1);
            } else if (buf.get() != 0) {
                err = new BinaryAppCategoryDatabaseException(3);
            } else {
                // Unsigned byte after the zero byte, then two skipped bytes and an unsigned 32-bit value at offset 8
                database.version.value = Integer.valueOf(buf.get() & 0xff);
                buf.position(buf.position() + 2);
                database.count.value = Long.valueOf(buf.getInt(8) & 0xffffffffL);
            }
        }
        if (err != null) {
            return new Result.Failure(err);
        } else {
            buf.order(ByteOrder.BIG_ENDIAN);
            // The CRC32 of everything before it is stored right after the 16-byte header and the entries
            long computedCrcPos = database.getEntrySize() * (database.getEntryCount() + 1) + ((long) 16);
            if (buf.limit() < computedCrcPos + 4) {
                err = new BinaryAppCategoryDatabaseException(2);
            } else {
                long storedCrc = buf.getInt((int) computedCrcPos) & 0xffffffffL;
                // CRC32.update consumes the buffer it is given, so a duplicate is used to leave
                // the position and limit of buf unchanged.
                ByteBuffer dupDbBuf = buf.duplicate();
                dupDbBuf.position(0);
                dupDbBuf.limit((int) computedCrcPos);
                CRC32 crc = new CRC32();
                crc.update(dupDbBuf);
                if (crc.getValue() != storedCrc) {
                    LogSink sink = AppLog.logger;
                    String message = "Checksum mismatch: expected " + storedCrc + ", got " + crc.getValue();
                    sink.error(message);
                    err = new BinaryAppCategoryDatabaseException(4);
                } else {
                    LogSink sink2 = AppLog.logger;
                    String verifiedMessage = "Database checksum verified: " + storedCrc;
                    sink2.info(verifiedMessage);
                }
            }
            if (err != null) {
                return new Result.Failure(err);
            } else {
                // Offset 0 of the slice is file byte 16. The limit stops it before the CRC, so 8 *
                // 4 = 32 bytes in the example above.
                buf.position(16);
                ByteBuffer dbBuf = buf.slice();
                dbBuf.limit((int) (database.getEntrySize() * (database.getEntryCount() + 1)));
                BinaryDatabase binaryDatabase = new BinaryDatabase(dbBuf, database.getEntryCount(), database.getEntrySize(), requiredMajor);
                return binaryDatabase;
            }
        }
    }
}
