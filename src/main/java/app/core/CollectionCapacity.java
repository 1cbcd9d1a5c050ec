package app.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class CollectionCapacity {
    /** Read-only copy keeping the order; an empty map gives the shared empty map. */
    public static Map toImmutableMap(Map map) {
        return map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(new LinkedHashMap(map));
    }

    /** Hash map capacity that holds expectedSize entries without a resize. */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < 1 << 30) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
