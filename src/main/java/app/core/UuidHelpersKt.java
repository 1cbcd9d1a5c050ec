package app.core;

public abstract class UuidHelpersKt {
    private static final byte[] HEX = "0123456789abcdef".getBytes();

    /** Writes bytes startIndex until endIndex of value (big-endian) as hex into dst from dstOffset. */
    public static void writeDigits(long value, byte[] dst, int dstOffset, int startIndex, int endIndex) {
        int out = dstOffset;
        for (int i = startIndex; i < endIndex; i++) {
            int b = (int) (value >>> (56 - 8 * i)) & 0xFF;
            dst[out++] = HEX[b >>> 4];
            dst[out++] = HEX[b & 0xF];
        }
    }
}
