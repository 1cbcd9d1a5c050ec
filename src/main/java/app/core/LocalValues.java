package app.core;

import java.util.Map;

/** The composition locals in force at a node. */
public final class LocalValues {
    public final Map<Object, Object> values;

    public LocalValues(Map<Object, Object> values) {
        this.values = values;
    }
}
