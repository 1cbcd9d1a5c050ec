/*
 * Reads and writes booleans, bytes, floats and doubles at raw offsets through sun.misc.Unsafe.
 * Byte-sized values go through UnsafeAccess helpers chosen by its BIG_ENDIAN flag. Floats and
 * doubles are stored as their int or long bit patterns through the inherited unsafe field. The get
 * methods take the offset before the object, which is the reverse of the put methods, so callers
 * must match each signature.
 */
package app.core;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessorBase {
    /**
     * Fixed by the constructor; each method switches on it.
     */
    public final int variant;

    public UnsafeMemoryAccessor(Unsafe unsafe, int i) {
        // The base class keeps the Unsafe instance, which the float and double methods later reach
        // as this.unsafe.
        super(unsafe, 2);
        this.variant = i;
    }

    @Override
    public final void putBoolean(Object obj, long j, boolean z) {
        // A boolean is written as a single byte: 1 for true, 0 for false.
        switch (this.variant) {
            case 0:
                // UnsafeAccess.BIG_ENDIAN picks which byte helper receives the write.
                if (UnsafeAccess.BIG_ENDIAN) {
                    UnsafeAccess.putByteBigEndian(obj, j, z ? (byte) 1 : (byte) 0);
                    return;
                } else {
                    UnsafeAccess.putByteLittleEndian(obj, j, z ? (byte) 1 : (byte) 0);
                    return;
                }
            default:
                if (UnsafeAccess.BIG_ENDIAN) {
                    UnsafeAccess.putByteBigEndian(obj, j, z ? (byte) 1 : (byte) 0);
                    return;
                } else {
                    UnsafeAccess.putByteLittleEndian(obj, j, z ? (byte) 1 : (byte) 0);
                    return;
                }
        }
    }

    @Override
    public final boolean getBoolean(long j, Object obj) {
        // Reads go through the helper that matches the BIG_ENDIAN flag, mirroring the helper
        // choice in putBoolean.
        switch (this.variant) {
            case 0:
                return UnsafeAccess.BIG_ENDIAN
                        ? UnsafeAccess.getBooleanBigEndian(j, obj)
                        : UnsafeAccess.getBooleanLittleEndian(j, obj);
            default:
                return UnsafeAccess.BIG_ENDIAN
                        ? UnsafeAccess.getBooleanBigEndian(j, obj)
                        : UnsafeAccess.getBooleanLittleEndian(j, obj);
        }
    }

    @Override
    public final double getDouble(long j, Object obj) {
        switch (this.variant) {
            case 0:
                // Reads eight bytes as a long and reinterprets the bits. For example, the long
                // 0x3FF0000000000000 comes back as 1.0.
                return Double.longBitsToDouble(this.unsafe.getLong(obj, j));
            default:
                return Double.longBitsToDouble(this.unsafe.getLong(obj, j));
        }
    }

    @Override
    public final float getFloat(long j, Object obj) {
        switch (this.variant) {
            case 0:
                // Reads four bytes as an int and reinterprets them as a float, undoing putFloat.
                return Float.intBitsToFloat(this.unsafe.getInt(obj, j));
            default:
                return Float.intBitsToFloat(this.unsafe.getInt(obj, j));
        }
    }

    @Override
    public final void putByte(Object obj, long j, byte b) {
        // Uses the same byte-order dispatch as putBoolean but writes the byte unchanged.
        switch (this.variant) {
            case 0:
                if (UnsafeAccess.BIG_ENDIAN) {
                    UnsafeAccess.putByteBigEndian(obj, j, b);
                    return;
                } else {
                    UnsafeAccess.putByteLittleEndian(obj, j, b);
                    return;
                }
            default:
                if (UnsafeAccess.BIG_ENDIAN) {
                    UnsafeAccess.putByteBigEndian(obj, j, b);
                    return;
                } else {
                    UnsafeAccess.putByteLittleEndian(obj, j, b);
                    return;
                }
        }
    }

    @Override
    public final void putDouble(Object obj, long j, double d) {
        switch (this.variant) {
            case 0:
                // Double.doubleToLongBits collapses every NaN to one canonical pattern, so
                // different NaN payloads are not kept apart.
                this.unsafe.putLong(obj, j, Double.doubleToLongBits(d));
                return;
            default:
                this.unsafe.putLong(obj, j, Double.doubleToLongBits(d));
                return;
        }
    }

    @Override
    public final void putFloat(Object obj, long j, float f) {
        switch (this.variant) {
            case 0:
                // For example, 1.0f is written as the int 0x3F800000; Float.floatToIntBits also
                // collapses every NaN to one pattern.
                this.unsafe.putInt(obj, j, Float.floatToIntBits(f));
                return;
            default:
                this.unsafe.putInt(obj, j, Float.floatToIntBits(f));
                return;
        }
    }
}
