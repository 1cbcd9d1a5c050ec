package app.core;

import java.util.Arrays;

public final class GrowableCharArray extends ResizableBuffer {
    public char[] chars;

    /**
     * Count of used chars; slots past it are spare capacity.
     */
    public int length;

    @Override
    public final int length() {
        return length;
    }

    @Override
    public final Object toArray() {
        // Returns a copy trimmed to the used length
        return Arrays.copyOf(chars, length);
    }

    @Override
    public final void ensureCapacity(int minCapacity) {
        char[] current = this.chars;
        // From capacity 8, a request for 9 grows to 16 and a request for 20 grows to 20. An empty
        // array grows straight to the requested size.
        if (current.length < minCapacity) {
            // Grow to at least double the current size
            int newSize = Math.max(minCapacity, current.length * 2);
            this.chars = Arrays.copyOf(current, newSize);
        }
    }
}
