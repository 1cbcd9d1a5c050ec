/*
 * Collects string-keyed values in a mutable map, then build copies them into a read-only map
 * inside a new instance. Ints are boxed, and putAll merges another builder's entries, with its
 * keys overwriting matching ones here.
 */
package app.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * String-keyed table of resource ids, labels or colours: filled with put, frozen by build, read by get.
 */
public final class ResourceMapBuilder {
    public final Map<String, Object> entries;

    public ResourceMapBuilder() {
        this.entries = new HashMap<>();
    }

    private ResourceMapBuilder(Map<String, Object> entries) {
        this.entries = entries;
    }

    public final void put(String key, int value) {
        this.entries.put(key, Integer.valueOf(value));
    }

    public final void put(String key, String value) {
        this.entries.put(key, value);
    }

    public final void putAll(ResourceMapBuilder other) {
        this.entries.putAll(other.entries);
    }

    public final ResourceMapBuilder build() {
        // The copy keeps the built table fixed while this builder keeps changing, and any put on
        // the built instance throws UnsupportedOperationException.
        return new ResourceMapBuilder(Collections.unmodifiableMap(new HashMap<>(this.entries)));
    }

    public final Object get(String key) {
        return this.entries.get(key);
    }
}
