package app.core;

import java.util.HashMap;
import java.util.List;

/**
 * Remote configuration values by key. Stand-in for the remote service: nothing is fetched, so a
 * key holds a value only when one is put into values.
 */
public final class RemoteConfig {
    public final HashMap<String, Object> values = new HashMap<>();
    public final ListenerList updates = new ListenerList();

    public final Long getLong(String key) {
        return (Long) this.values.get(key);
    }

    public final List<Long> getList(String key) {
        return (List<Long>) this.values.get(key);
    }
}
