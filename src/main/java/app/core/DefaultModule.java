/*
 * The shared ModuleHolder singleton, wrapping an empty serializers module, so no contextual or
 * polymorphic serializers are registered.
 */
package app.core;

import kotlinx.serialization.modules.SerializersModuleBuildersKt;

public final class DefaultModule extends ModuleHolder {
    public static final DefaultModule INSTANCE = new DefaultModule();

    private DefaultModule() {
        super(SerializersModuleBuildersKt.EmptySerializersModule());
    }
}
