/*
 * Wraps a map from preference keys to values with a freeze flag. set writes straight into the map
 * unless the flag is set. asMap gives a read-only view of that same map.
 */
package app.core;

import java.util.Collections;
import java.util.Map;

/** Preference values by key; a frozen one refuses changes. */
public final class MutablePrefs {
    public final Map<PrefKey, Object> map;
    public final boolean frozen;

    /**
     * The map is stored as given, not copied, so set writes into the caller's map and the caller's
     * own changes show through asMap.
     */
    public MutablePrefs(Map map, boolean frozen) {
        this.map = map;
        this.frozen = frozen;
    }

    public final Map<PrefKey, Object> asMap() {
        // The view is live, so later set calls show through it, but no one can write through it.
        return Collections.unmodifiableMap(this.map);
    }

    public final void set(PrefKey key, Object value) {
        if (this.frozen) {
            // Once frozen, every set throws and the map is left unchanged; the flag is final, so a
            // frozen instance stays frozen.
            throw new IllegalStateException("Preferences are frozen");
        }
        this.map.put(key, value);
    }
}
