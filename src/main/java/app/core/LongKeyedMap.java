/*
 * Maps long keys to objects through a HashMap, boxing each key to Long on get, put and remove.
 */
package app.core;

import java.util.HashMap;

public final class LongKeyedMap {
    public final HashMap<Long, Object> entries;

    /**
     * The argument is ignored, and the map gets HashMap's default capacity.
     */
    public LongKeyedMap(Object unused) {
        this.entries = new HashMap<>();
    }

    /**
     * The capacity presizes the underlying HashMap.
     */
    public LongKeyedMap(int capacity) {
        this.entries = new HashMap<>(capacity);
    }

    public Object get(long key) {
        return this.entries.get(key);
    }

    public void put(long key, Object value) {
        this.entries.put(key, value);
    }

    public void remove(long key) {
        this.entries.remove(key);
    }

    public int size() {
        return this.entries.size();
    }
}
