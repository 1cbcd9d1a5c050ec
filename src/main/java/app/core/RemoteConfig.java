package app.core;

import java.util.HashMap;

/**
 * Remote configuration values. Stand-in for a remote-config service: no value comes from a
 * server, so every key reads its default.
 */
public final class RemoteConfig {
    public final HashMap<String, Double> doubles = new HashMap<>();

    public static double getDouble(RemoteConfig config, String key) {
        Double value = config.doubles.get(key);
        return value == null ? 0.0 : value;
    }
}
