package app.core;

/** Two-level memory cache: a size-bounded strong LRU level, then weak references to evictions. */
public final class MemoryCache {
    public final LruConfig strong;
    public final SizeCallback weak;

    public MemoryCache(LruConfig strong, SizeCallback weak) {
        this.strong = strong;
        this.weak = weak;
    }

    public final Object get(Object key) {
        Object value = this.strong.cache.get(key);
        return value != null ? value : this.weak.get(key);
    }

    public final void set(Object key, Object value, long bytes) {
        this.strong.cache.put(key, value, bytes);
    }
}
