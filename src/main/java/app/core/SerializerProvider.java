/*
 * Returns the shared ProviderSerializer instance for kotlinx.serialization.
 */
package app.core;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider {
    public final KSerializer serializer() {
        return ProviderSerializer.INSTANCE;
    }
}
