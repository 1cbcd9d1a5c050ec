/*
 * Writes an event parameter of any runtime type through kotlinx.serialization, choosing the
 * encoder call by that type. Reading only ever yields a String, because deserialize calls
 * decodeString and the descriptor declares a string primitive.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

/** An event parameter value: booleans and numbers as they are, anything else as its string. */
public final class EventValueSerializer implements KSerializer {
    public static final EventValueSerializer INSTANCE = new EventValueSerializer();
    private static final SerialDescriptor descriptor = new PrimitiveSerialDescriptor("app.core.EventValue", PrimitiveKind.STRING.INSTANCE);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Order matters: Double and Float are tested before the general Number branch so fractions
        // survive, e.g. 2.5f is written as 2.5 and not truncated by longValue to 2, while Integer
        // 3 becomes the long 3.
        if (value instanceof Boolean) {
            encoder.encodeBoolean((Boolean) value);
        } else if (value instanceof Double || value instanceof Float) {
            encoder.encodeDouble(((Number) value).doubleValue());
        } else if (value instanceof Number) {
            encoder.encodeLong(((Number) value).longValue());
        } else {
            // Anything else, including null, goes through String.valueOf, so null is written as
            // the text "null".
            encoder.encodeString(String.valueOf(value));
        }
    }

    @Override
    public Object deserialize(Decoder decoder) {
        // Values never come back as Boolean or Number; the caller receives whatever decodeString
        // returns.
        return decoder.decodeString();
    }
}
