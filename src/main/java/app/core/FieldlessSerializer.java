/*
 * Serializes a model that has no properties. Writing opens and immediately closes an empty
 * structure. Reading requires that structure to contain no elements and then builds the result
 * from the factory.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/** The generated serializer of a model with no fields: an empty structure, a new instance per read. */
public final class FieldlessSerializer implements GeneratedSerializer {
    private final PluginGeneratedSerialDescriptor descriptor;
    private final Function0<Object> factory;

    public FieldlessSerializer(String serialName, Function0<Object> factory) {
        // The descriptor declares zero elements and names this object as its generated serializer.
        this.descriptor = new PluginGeneratedSerialDescriptor(serialName, this, 0);
        this.factory = factory;
    }

    @Override
    public KSerializer[] childSerializers() {
        // The result is an empty array because there are no properties to serialize.
        return new KSerializer[0];
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // The result is an empty array because the model has no type parameters.
        return new KSerializer[0];
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        CompositeDecoder in = decoder.beginStructure(this.descriptor);
        // The first index read must be DECODE_DONE; any real element index, such as 0, means the
        // input contains a field, and UnknownFieldException is thrown with that index.
        int index = in.decodeElementIndex(this.descriptor);
        if (index != CompositeDecoder.DECODE_DONE) {
            throw new UnknownFieldException(index);
        }
        in.endStructure(this.descriptor);
        // The factory is called only after endStructure succeeds, so failed input never reaches
        // it.
        return this.factory.invoke();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // The value is not read; every instance is written the same way, as an empty structure.
        encoder.beginStructure(this.descriptor).endStructure(this.descriptor);
    }
}
