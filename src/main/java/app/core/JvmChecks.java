/*
 * Boolean writes through UnsafeAccess. Each stores byte 1 for true or 0 for false at offset in
 * target, using the parent's big- or little-endian byte writer.
 */
package app.core;

public final class JvmChecks extends UnsafeAccess {
    public static final boolean IS_BIG_ENDIAN = BIG_ENDIAN;

    public static void putBooleanBigEndian(Object target, long offset, boolean value) {
        putByteBigEndian(target, offset, value ? (byte) 1 : (byte) 0);
    }

    public static void putBooleanLittleEndian(Object target, long offset, boolean value) {
        putByteLittleEndian(target, offset, value ? (byte) 1 : (byte) 0);
    }
}
