package app.core;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/** The weak level of the memory cache: values evicted from the strong level, until collected. */
public final class SizeCallback {
    public final HashMap<Object, WeakReference<Object>> entries = new HashMap<>();

    /** mask: the caller's defaults mask; the cache starts empty. */
    public SizeCallback(int mask) {
    }

    public final synchronized Object get(Object key) {
        WeakReference<Object> ref = this.entries.get(key);
        return ref == null ? null : ref.get();
    }

    public final synchronized void set(Object key, Object value) {
        this.entries.put(key, new WeakReference<>(value));
    }
}
