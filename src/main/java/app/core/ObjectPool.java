package app.core;

import java.util.ArrayDeque;

/** Keeps at most capacity released objects for reuse. */
public final class ObjectPool {
    public final int capacity;
    public final ArrayDeque<Object> free = new ArrayDeque<>();

    public ObjectPool(int capacity) {
        this.capacity = capacity;
    }
}
