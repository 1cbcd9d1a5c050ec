/*
 * Holds a MapBinding together with a raw list of values; both references are final and set once.
 */
package app.core;

import java.util.List;

public final class MapperHolder {
    public final MapBinding binding;
    public final List values;

    public MapperHolder(MapBinding binding, List values) {
        this.binding = binding;
        this.values = values;
    }
}
