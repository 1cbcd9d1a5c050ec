/*
 * Holds a fixed capacity and a ready flag that starts false.
 */
package app.core;

public final class ChunkHeader {
    public final int capacity;
    public boolean ready;

    public ChunkHeader(int capacity) {
        this.capacity = capacity;
    }
}
