/*
 * Reads and writes single bytes through sun.misc.Unsafe by loading the aligned 4-byte int that
 * contains them and shifting the byte's 8-bit lane in or out. The lane is offset & 3 for
 * little-endian and 3 - (offset & 3) for big-endian. Callers choose the variant, and BIG_ENDIAN
 * reports the native order.
 */
package app.core;

import java.lang.reflect.Field;
import java.nio.ByteOrder;

import sun.misc.Unsafe;

/**
 * Byte access done on the aligned int word that holds the byte, for platforms where single bytes
 * of an object can't be addressed.
 */
public class UnsafeAccess {
    public static final boolean BIG_ENDIAN = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;
    /**
     * Null when the reflective lookup fails, in which case every accessor below throws a
     * NullPointerException.
     */
    public static final Unsafe UNSAFE = loadUnsafe();

    private static Unsafe loadUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static void putByteAtShift(Object target, long offset, byte value, int shift) {
        // Clearing the low two bits finds the containing word; e.g. offset 13 gives word 12. Only
        // the chosen lane is replaced, and the other three bytes are written back unchanged.
        long word = offset & ~3L;
        int old = UNSAFE.getInt(target, word);
        UNSAFE.putInt(target, word, (old & ~(0xFF << shift)) | ((value & 0xFF) << shift));
    }

    public static void putByteBigEndian(Object target, long offset, byte value) {
        // ~offset & 3 equals 3 - (offset & 3); e.g. offset 13 gives lane 2 and shift 16, so the
        // byte lands in bits 16 to 23.
        putByteAtShift(target, offset, value, (int) ((~offset) & 3) << 3);
    }

    public static void putByteLittleEndian(Object target, long offset, byte value) {
        // Here the lane is the offset's low bits directly; e.g. offset 13 gives shift 8.
        putByteAtShift(target, offset, value, (int) (offset & 3) << 3);
    }

    public static boolean getBooleanBigEndian(long offset, Object target) {
        // The unsigned shift brings the byte down and the cast keeps only its low 8 bits, so any
        // nonzero byte reads as true.
        return (byte) (UNSAFE.getInt(target, offset & ~3L) >>> (int) (((~offset) & 3) << 3)) != 0;
    }

    public static boolean getBooleanLittleEndian(long offset, Object target) {
        return (byte) (UNSAFE.getInt(target, offset & ~3L) >>> (int) ((offset & 3) << 3)) != 0;
    }
}
