package app.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FrozenCollections {
    private FrozenCollections() {
    }

    /**
     * A read-only copy that keeps the map's order.
     */
    public static Map freeze(Map map) {
        return Collections.unmodifiableMap(new LinkedHashMap(map));
    }
}
