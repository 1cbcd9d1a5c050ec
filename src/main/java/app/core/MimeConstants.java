package app.core;

/** MIME prefix and the MPEG-2 CRC-32 (polynomial 0x04C11DB7, no reflection). */
public abstract class MimeConstants {
    public static final String prefix = "image/";
    private static final int[] CRC_TABLE = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            int crc = i << 24;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
            }
            CRC_TABLE[i] = crc;
        }
    }

    /** CRC of data[start, end) continuing from initial. */
    public static int computeCrc(int start, int end, int initial, byte[] data) {
        int crc = initial;
        for (int i = start; i < end; i++) {
            crc = (crc << 8) ^ CRC_TABLE[((crc >>> 24) ^ (data[i] & 0xFF)) & 0xFF];
        }
        return crc;
    }
}
