package app.core;

import java.util.HashMap;
import java.util.Map;

/** Remote flags as fetched; none are fetched here, so every flag is absent until set. */
public final class FeatureFlags {
    public static final Map<String, Object> values = new HashMap<>();

    private FeatureFlags() {
    }

    public static Object get(String key) {
        synchronized (values) {
            return values.get(key);
        }
    }
}
