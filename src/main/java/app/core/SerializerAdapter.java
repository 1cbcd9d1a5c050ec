/*
 * Wraps one raw KSerializer in a final field set by the constructor.
 */
package app.core;

import kotlinx.serialization.KSerializer;

public final class SerializerAdapter {
    public final KSerializer serializer;

    public SerializerAdapter(KSerializer serializer) {
        this.serializer = serializer;
    }
}
