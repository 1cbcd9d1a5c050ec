/*
 * Wraps a read-only, insertion-ordered copy of a map and records the map's size at construction.
 */
package app.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Read-only map. */
public final class FrozenMap {
    public final Map map;
    public final int entryCount;

    public FrozenMap(Map map) {
        // Copying first keeps later changes to the given map from showing here.
        this.map = Collections.unmodifiableMap(new LinkedHashMap(map));
        this.entryCount = map.size();
    }

    public final Object get(Object key) {
        return this.map.get(key);
    }
}
