/*
 * An abstract subclass that only passes the Unsafe instance and kind on to MemoryAccessorBase.
 */
package app.core;

import sun.misc.Unsafe;

public abstract class MemoryAccessor extends MemoryAccessorBase {
    public MemoryAccessor(Unsafe unsafe, int kind) {
        super(unsafe, kind);
    }
}
