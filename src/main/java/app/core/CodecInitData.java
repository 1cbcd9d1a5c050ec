/*
 * Holds a fixed four-byte prefix as a shared static array.
 */
package app.core;

public final class CodecInitData {
    public static final byte[] startCode = {0, 0, 0, 1};

    private CodecInitData() {
    }
}
