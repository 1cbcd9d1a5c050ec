package app.core;

/** The strong level of the memory cache: its byte budget, its LRU map and where evictions go. */
public final class LruConfig {
    public long maxSize;
    public SizeCallback callback;
    public LruCache cache;
}
