package app.core;

import java.util.concurrent.ConcurrentHashMap;

/** App-wide components by type (the crash reporter when one is set up); get answers null otherwise. */
public final class ComponentRegistry {
    public static final ComponentRegistry instance = new ComponentRegistry();
    public final ConcurrentHashMap<Class<?>, Object> components = new ConcurrentHashMap<>();

    public static ComponentRegistry getInstance() {
        return instance;
    }

    public Object get(Class<?> type) {
        return this.components.get(type);
    }
}
