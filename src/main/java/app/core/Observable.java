package app.core;

import java.util.LinkedHashMap;

/** A module of definitions, found by the types each is bound to. */
public final class Observable {
    public final LinkedHashMap<ClassRef, ObservableCallback> factories = new LinkedHashMap<>();

    /** Registers the factory under its definition's type and the types it is bound to. */
    public final void register(ObservableCallback factory) {
        this.factories.put(factory.locator.type, factory);
        for (ClassRef type : factory.locator.provider) {
            this.factories.put(type, factory);
        }
    }

    /** The instance bound to type, or null when nothing is. */
    public final Object get(Class<?> type) {
        ObservableCallback factory = this.factories.get(ClassRef.of(type));
        return factory != null ? factory.get() : null;
    }
}
