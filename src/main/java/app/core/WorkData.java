/*
 * An immutable key-value result. The constructor copies the map into a new HashMap and wraps it
 * read-only, so later changes to the caller's map do not show.
 */
package app.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Key-value output of a piece of work. */
public final class WorkData {
    public final Map<String, Object> values;

    public WorkData(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(new HashMap<>(values));
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hashCode both come from the map contents alone, so instances built from
        // equal maps are equal and hash alike.
        return this == other || other instanceof WorkData && this.values.equals(((WorkData) other).values);
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public String toString() {
        return "Data " + this.values;
    }
}
