/*
 * Keeps values restored by key and providers that produce values on save. Restored values are
 * removed when read, and saving asks every registered provider for its value at that moment.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

/** Values saved by key, handed back once each after a restore. */
public final class StateRegistry {
    public final Map<String, Object> restored = new HashMap<>();
    public final Map<String, ValueSupplier> providers = new HashMap<>();

    public final Object consumeRestored(String key) {
        // Removing the entry means a second call with the same key returns null.
        return this.restored.remove(key);
    }

    public final void registerProvider(String key, ValueSupplier provider) {
        // Registering a key again replaces its earlier provider.
        this.providers.put(key, provider);
    }

    /**
     * A new map is built on each call, for example providers {"a" → 1} produce {"a": 1}; restored
     * values that were never consumed are left out.
     */
    public final Map<String, Object> performSave() {
        Map<String, Object> saved = new HashMap<>();
        for (Map.Entry<String, ValueSupplier> entry : this.providers.entrySet()) {
            saved.put(entry.getKey(), entry.getValue().invoke());
        }
        return saved;
    }
}
