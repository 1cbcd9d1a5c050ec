/*
 * Holds one function description (a name, a description, an arguments map and a result map) and
 * the kotlinx.serialization serializer that converts it to and from any format. Deserialization
 * collects the four elements in any order, marking each one it sees in a bitmask. The constructor
 * then rejects the object unless all four bits are set. Serialization writes the elements in
 * descriptor order, using the shared lazy array for the two map serializers. Equality, hashing and
 * the string form all use the same four fields.
 */
package dralalio.launcher.agent_bridge;

import app.core.ListSizeGuard;
import core.HashCodes;
import app.core.DefaultProvider;
import core.StringBuilders;
import core.Synthesized;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Value type with field-by-field equality; the serializer builds instances through the bitmask
 * constructor.
 */
public final class AgentBridgeImpl$AgentFunctionDescription {
    /**
     * Entry point for callers that need the serializer.
     */
    public static final Companion Companion = new Companion();
    // Serializers of the two map fields, created on first use
    public static final Lazy[] lazySerializers = {null, null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DefaultProvider(0)),
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DefaultProvider(1))};
    public final String name;
    public final String description;
    public final Map arguments;
    public final Map result;

    /**
     * Bit 1 marks name, 2 description, 4 arguments and 8 result, so 15 means all four were
     * present. For example, input with only name and description gives 3, and 3 & 0xf != 15, so a
     * missing-field error is raised.
     */
    public AgentBridgeImpl$AgentFunctionDescription(int seenFields, String name, String description, Map arguments, Map result) {
        // All four fields are required
        if (15 != (seenFields & 0xf)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 15, $serializer.INSTANCE.getDescriptor());
            // The helper never returns; this throw only ends the path for the Java compiler, so
            // the final fields need not be assigned on it.
            throw null;
        }
        this.name = name;
        this.description = description;
        this.arguments = arguments;
        this.result = result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AgentBridgeImpl$AgentFunctionDescription)) {
            return false;
        }
        AgentBridgeImpl$AgentFunctionDescription that = (AgentBridgeImpl$AgentFunctionDescription) other;
        // Intrinsics.areEqual accepts nulls on either side, so these field comparisons cannot
        // throw on a null field.
        if (!Intrinsics.areEqual(name, that.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, that.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(arguments, that.arguments)) {
            return false;
        }
        if (!Intrinsics.areEqual(result, that.result)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Name and description are folded together first, then arguments and result are each added
        // after another multiplication by 31, so field order affects the hash.
        int hash = HashCodes.combine(name.hashCode() * 31, description, 31);
        int hashWithArguments = (arguments.hashCode() + hash) * 31;
        return result.hashCode() + hashWithArguments;
    }

    @Override
    public final String toString() {
        // Produces text such as AgentFunctionDescription(name=..., description=..., arguments=...,
        // result=...), and the maps use their own toString.
        return StringBuilders.start("AgentFunctionDescription(name=", name,
                ", description=", description, ", arguments=").append(arguments).append(", result=")
                .append(result).append(")").toString();
    }

    @Synthesized
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;
        public static final int $stable;

        static {
            // The order of the elements added here fixes indices 0 to 3, which must match the bits
            // in the constructor and the index branches in deserialize. The false argument marks
            // every element as not optional.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.agent_bridge.AgentBridgeImpl.AgentFunctionDescription",
                    INSTANCE, 4);
            generatedDescriptor.addElement("name", false);
            generatedDescriptor.addElement("description", false);
            generatedDescriptor.addElement("arguments", false);
            generatedDescriptor.addElement("result", false);
            descriptor = generatedDescriptor;
            $stable = 8;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] lazySerializers = AgentBridgeImpl$AgentFunctionDescription.lazySerializers;
            Object[] serializers = new KSerializer[4];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = stringSerializer;
            serializers[2] = lazySerializers[2].getValue();
            serializers[3] = lazySerializers[3].getValue();
            return (KSerializer[]) serializers;
        }

        @Override
        public final AgentBridgeImpl$AgentFunctionDescription deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            Lazy[] lazySerializers = AgentBridgeImpl$AgentFunctionDescription.lazySerializers;
            int reading = 1;
            int seenFields = 0;
            String name = null;
            String description = null;
            Map arguments = null;
            Map result = null;
            // decodeElementIndex returns -1 once the structure is exhausted, which clears the flag
            // and ends the loop. Missing elements are not checked here; the constructor checks
            // them through seenFields.
            while (reading != 0) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index == 3) {
                                    // The current value is passed as the previous value. If an
                                    // element repeats, its last decoded value is kept.
                                    result = (Map) compositeDecoder.decodeSerializableElement(descriptor, 3,
                                            (KSerializer) lazySerializers[3].getValue(), result);
                                    seenFields |= 8;
                                    continue;
                                }
                                // Any index outside 0 to 3 goes to this helper, and no object is
                                // built.
                                ListSizeGuard.throwUnknownIndex(index);
                                return null;
                            }
                            arguments = (Map) compositeDecoder.decodeSerializableElement(descriptor, 2,
                                    (KSerializer) lazySerializers[2].getValue(), arguments);
                            seenFields |= 4;
                            continue;
                        }
                        description = compositeDecoder.decodeStringElement(descriptor, 1);
                        seenFields |= 2;
                        continue;
                    }
                    name = compositeDecoder.decodeStringElement(descriptor, 0);
                    seenFields |= 1;
                    continue;
                }
                reading = 0;
            }
            // The structure is closed before the object is constructed, so the missing-field check
            // runs only after all input has been read.
            compositeDecoder.endStructure(descriptor);
            return new AgentBridgeImpl$AgentFunctionDescription(seenFields, name, description, arguments, result);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes all four elements on every call with no optional skipping, in the same index
         * order the descriptor declares.
         */
        public final void serialize(Encoder encoder, AgentBridgeImpl$AgentFunctionDescription value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            Lazy[] lazySerializers = AgentBridgeImpl$AgentFunctionDescription.lazySerializers;
            compositeEncoder.encodeStringElement(descriptor, 0, value.name);
            compositeEncoder.encodeStringElement(descriptor, 1, value.description);
            compositeEncoder.encodeSerializableElement(descriptor, 2, (KSerializer) lazySerializers[2].getValue(),
                    value.arguments);
            compositeEncoder.encodeSerializableElement(descriptor, 3, (KSerializer) lazySerializers[3].getValue(),
                    value.result);
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method; a value of another type fails at this cast.
            serialize(encoder, (AgentBridgeImpl$AgentFunctionDescription) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The type declares no type parameters, so there are no parameter serializers to
            // return.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
