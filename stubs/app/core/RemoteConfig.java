// Stand-in for the remote-config service, which can't be had here: no value comes from a server,
// so every key reads its default.
package app.core;

import java.util.HashMap;
import java.util.List;

/** Remote configuration values. */
public final class RemoteConfig {
    public final HashMap<String, Double> doubles = new HashMap<>();

    public static double getDouble(RemoteConfig config, String key) {
        Double value = config.doubles.get(key);
        return value == null ? 0.0 : value;
    }
    public final HashMap<String, Object> values = new HashMap<>();
    public final ListenerList updates = new ListenerList();

    public final String getString(String key) {
        return (String) this.values.get(key);
    }

    public final Long getLong(String key) {
        return (Long) this.values.get(key);
    }

    public final List<Long> getList(String key) {
        return (List<Long>) this.values.get(key);
    }
}
