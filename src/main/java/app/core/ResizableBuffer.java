package app.core;

/** Array that grows as items are added. */
public abstract class ResizableBuffer {
    public abstract int length();

    public abstract Object toArray();

    public abstract void ensureCapacity(int minCapacity);
}
