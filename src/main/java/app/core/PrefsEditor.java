/*
 * A mutable copy of a preference map that refuses changes once frozen is set; snapshot returns a
 * read-only copy.
 */
package app.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** An edit of a stored preference map; once frozen it can't change. */
public final class PrefsEditor {
    public final Map values;
    public boolean frozen;

    public PrefsEditor(Map values) {
        // Copying keeps the caller's map apart from later putValue calls and keeps its iteration
        // order.
        this.values = new LinkedHashMap(values);
    }

    public final Map snapshot() {
        return Collections.unmodifiableMap(new LinkedHashMap(this.values));
    }

    public final void ensureMutable() {
        if (this.frozen) {
            CoroutineGuard.illegalState("Do not mutate preferences once returned to DataStore.");
        }
    }

    public final void putValue(PrefKey key, Object value) {
        ensureMutable();
        this.values.put(key, value);
    }
}
