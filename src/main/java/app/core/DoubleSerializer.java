/*
 * Adapts boxed Java numbers to the kotlinx.serialization double primitive under the kotlin.Double
 * serial name. Values are written as doubles and read back as boxed Doubles. A single shared
 * instance and descriptor are exposed statically.
 */
package app.core;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class DoubleSerializer implements KSerializer {
    public static final DoubleSerializer instance = new DoubleSerializer();

    public static final PrimitiveSerialDescriptor descriptor =
        new PrimitiveSerialDescriptor("kotlin.Double",
            PrimitiveKind.DOUBLE.INSTANCE);

    @Override
    public final void serialize(final Encoder encoder, final Object value) {
        // Any Number subtype is accepted and widened, so an Integer 5 is encoded as 5.0. A
        // non-Number value throws ClassCastException.
        encoder.encodeDouble(((Number) value).doubleValue());
    }

    @Override
    public final SerialDescriptor getDescriptor() { return descriptor; }

    @Override
    public final Object deserialize(final Decoder decoder) {
        // The primitive double is autoboxed to Double to satisfy the Object return type.
        return decoder.decodeDouble();
    }
}
