package app.core;

import kotlin.jvm.functions.Function0;

/** A definition: the factory that makes the value and its qualifier (may be null). */
public final class ProviderDefinition {
    public final Function0 factory;
    public final Object qualifier;

    public ProviderDefinition(Function0 factory, Object qualifier, int defaults) {
        this.factory = factory;
        this.qualifier = qualifier;
    }
}
