package app.core;

import kotlin.jvm.functions.Function2;

/** Makes the activity holder of the dependency module. */
public final class StaticDefinition implements Function2 {
    public static final StaticDefinition INSTANCE = new StaticDefinition();

    @Override
    public Object invoke(Object scope, Object parameters) {
        return new ActivityHolder();
    }
}
