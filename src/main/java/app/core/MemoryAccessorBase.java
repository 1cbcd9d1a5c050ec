/*
 * Reads and writes primitive fields of an object at raw offsets by forwarding to sun.misc.Unsafe.
 * Offsets must come from Unsafe's field-offset queries for the target's class, because nothing
 * here checks the offset or the field's type.
 */
package app.core;

import sun.misc.Unsafe;

/** Field access at raw offsets through Unsafe. */
public abstract class MemoryAccessorBase {
    public final Unsafe unsafe;
    public final int kind;

    public MemoryAccessorBase(Unsafe unsafe, int kind) {
        this.unsafe = unsafe;
        this.kind = kind;
    }

    /**
     * The getters take (offset, target), while the setters and Unsafe itself take (target,
     * offset); each getter swaps the order when it forwards.
     */
    public boolean getBoolean(long offset, Object target) {
        return this.unsafe.getBoolean(target, offset);
    }

    public void putBoolean(Object target, long offset, boolean value) {
        this.unsafe.putBoolean(target, offset, value);
    }

    public void putByte(Object target, long offset, byte value) {
        this.unsafe.putByte(target, offset, value);
    }

    public float getFloat(long offset, Object target) {
        return this.unsafe.getFloat(target, offset);
    }

    public void putFloat(Object target, long offset, float value) {
        this.unsafe.putFloat(target, offset, value);
    }

    public double getDouble(long offset, Object target) {
        return this.unsafe.getDouble(target, offset);
    }

    public void putDouble(Object target, long offset, double value) {
        this.unsafe.putDouble(target, offset, value);
    }
}
