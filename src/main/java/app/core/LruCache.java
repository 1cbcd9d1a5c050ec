package app.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** Values with their sizes in bytes, least recently used first; evicted ones go to the weak level. */
public final class LruCache {
    public LruConfig config;
    public LinkedHashMap<Object, Entry> map;
    public long maxSize;
    public long size;

    public final synchronized Object get(Object key) {
        Entry entry = this.map.get(key);
        return entry == null ? null : entry.value;
    }

    /** Adds value, then evicts the least recently used entries until the total fits maxSize. */
    public final synchronized void put(Object key, Object value, long bytes) {
        Entry old = this.map.put(key, new Entry(value, bytes));
        if (old != null) {
            this.size -= old.size;
        }
        this.size += bytes;
        Iterator<Map.Entry<Object, Entry>> it = this.map.entrySet().iterator();
        while (this.size > this.maxSize && it.hasNext()) {
            Map.Entry<Object, Entry> eldest = it.next();
            it.remove();
            this.size -= eldest.getValue().size;
            this.config.callback.set(eldest.getKey(), eldest.getValue().value);
        }
    }

    public static final class Entry {
        public final Object value;
        public final long size;

        public Entry(Object value, long size) {
            this.value = value;
            this.size = size;
        }
    }
}
