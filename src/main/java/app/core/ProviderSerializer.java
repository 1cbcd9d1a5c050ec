/*
 * Kotlinx serializer that writes any value as its toString text and reads it back as a plain
 * String, so a round trip yields the text rather than the original object.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

/** Serializer handed out by SerializerProvider; the value is written as its string form. */
public final class ProviderSerializer implements KSerializer {
    public static final ProviderSerializer INSTANCE = new ProviderSerializer();
    /**
     * Declares a primitive STRING kind under this class's serial name, so formats encode the value
     * as a single text field.
     */
    private static final SerialDescriptor descriptor = new PrimitiveSerialDescriptor("app.core.ProviderSerializer", PrimitiveKind.STRING.INSTANCE);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // The text comes from the value's own toString, so its format depends on the runtime type
        // of the value.
        encoder.encodeString(value.toString());
    }

    @Override
    public Object deserialize(Decoder decoder) {
        // Returns the decoded String as is and does not convert it back to any other type.
        return decoder.decodeString();
    }
}
