/*
 * Reads and writes float, double and boolean values at raw offsets inside target objects through
 * sun.misc.Unsafe. Floats and doubles travel as their int or long bit patterns, while booleans go
 * to JvmChecks helpers chosen by the platform byte order. Getters take offset then target; setters
 * take target, then offset, then value.
 */
package app.core;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor2 extends MemoryAccessor {
    public final int variant;

    public UnsafeMemoryAccessor2(Unsafe unsafe, int variant) {
        super(unsafe, 3);
        this.variant = variant;
    }

    @Override
    public final float getFloat(long offset, Object target) {
        switch (this.variant) {
            case 0:
                // intBitsToFloat rebuilds the float from the exact 32 bits stored at offset, so
                // the slot must have been written as a 4-byte value.
                return Float.intBitsToFloat(this.unsafe.getInt(target, offset));
            default:
                return Float.intBitsToFloat(this.unsafe.getInt(target, offset));
        }
    }

    @Override
    public final double getDouble(long offset, Object target) {
        switch (this.variant) {
            case 0:
                // Reads 8 bytes at offset and reinterprets them as a double bit for bit.
                return Double.longBitsToDouble(this.unsafe.getLong(target, offset));
            default:
                return Double.longBitsToDouble(this.unsafe.getLong(target, offset));
        }
    }

    @Override
    public final boolean getBoolean(long offset, Object target) {
        switch (this.variant) {
            case 0:
                // IS_BIG_ENDIAN picks which JvmChecks reader locates the boolean byte for this
                // byte order.
                if (!JvmChecks.IS_BIG_ENDIAN) {
                    return JvmChecks.getBooleanLittleEndian(offset, target);
                }
                return JvmChecks.getBooleanBigEndian(offset, target);
            default:
                if (!JvmChecks.IS_BIG_ENDIAN) {
                    return JvmChecks.getBooleanLittleEndian(offset, target);
                }
                return JvmChecks.getBooleanBigEndian(offset, target);
        }
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        switch (this.variant) {
            case 0:
                // floatToIntBits folds every NaN into the single canonical NaN pattern, so NaN
                // payloads are not kept in memory.
                this.unsafe.putInt(target, offset, Float.floatToIntBits(value));
                return;
            default:
                this.unsafe.putInt(target, offset, Float.floatToIntBits(value));
                return;
        }
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        switch (this.variant) {
            case 0:
                // doubleToLongBits likewise stores every NaN as the canonical pattern across 8
                // bytes.
                this.unsafe.putLong(target, offset, Double.doubleToLongBits(value));
                return;
            default:
                this.unsafe.putLong(target, offset, Double.doubleToLongBits(value));
                return;
        }
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        switch (this.variant) {
            case 0:
                // Chooses the JvmChecks writer by byte order, the same way getBoolean chooses its
                // reader.
                if (!JvmChecks.IS_BIG_ENDIAN) {
                    JvmChecks.putBooleanLittleEndian(target, offset, value);
                    return;
                } else {
                    JvmChecks.putBooleanBigEndian(target, offset, value);
                    return;
                }
            default:
                if (!JvmChecks.IS_BIG_ENDIAN) {
                    JvmChecks.putBooleanLittleEndian(target, offset, value);
                    return;
                } else {
                    JvmChecks.putBooleanBigEndian(target, offset, value);
                    return;
                }
        }
    }
}
