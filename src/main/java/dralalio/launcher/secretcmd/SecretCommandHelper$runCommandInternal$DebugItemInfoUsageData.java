/*
 * A label and usage count pair, with a kotlinx.serialization GeneratedSerializer that writes and
 * reads it as a two-element structure. Companion.serializer() hands out the single $serializer
 * instance. The element indices (label 0, usage 1) must match across the descriptor,
 * childSerializers, serialize and deserialize.
 */
package dralalio.launcher.secretcmd;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/** Usage data of the debug item-info command: an item's label and its usage count. */
public final class SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData {
    public static final Companion Companion = new Companion();
    public final String label;
    public final int usage;

    public SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData(String label, int usage) {
        this.label = label;
        this.usage = usage;
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * The serial name is the full class name and the element count is 2, so the constructor
         * must add exactly two elements, in index order.
         */
        private final PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.secretcmd.SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData", this, 2);

        private $serializer() {
            // The false flag marks the element as not optional in the descriptor.
            this.descriptor.addElement("label", false);
            this.descriptor.addElement("usage", false);
        }

        @Override
        public KSerializer[] childSerializers() {
            // The array order matches the element indices, String for label and Int for usage.
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so this is empty.
            return new KSerializer[0];
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return this.descriptor;
        }

        @Override
        public Object deserialize(Decoder decoder) {
            CompositeDecoder in = decoder.beginStructure(this.descriptor);
            // These defaults stay when the input omits an element: a missing label gives null, and
            // a missing usage gives 0.
            String label = null;
            int usage = 0;
            // Reads elements in whatever order the decoder reports them until DECODE_DONE. An
            // index other than 0 or 1 throws UnknownFieldException.
            for (int index; (index = in.decodeElementIndex(this.descriptor)) != CompositeDecoder.DECODE_DONE; ) {
                if (index == 0) {
                    label = in.decodeStringElement(this.descriptor, 0);
                } else if (index == 1) {
                    usage = in.decodeIntElement(this.descriptor, 1);
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            // The structure must be closed before the object is built, so the decoder is left
            // positioned after it.
            in.endStructure(this.descriptor);
            return new SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData(label, usage);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData data = (SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData) value;
            CompositeEncoder out = encoder.beginStructure(this.descriptor);
            // Writes label before usage, in index order, then closes the structure.
            out.encodeStringElement(this.descriptor, 0, data.label);
            out.encodeIntElement(this.descriptor, 1, data.usage);
            out.endStructure(this.descriptor);
        }
    }

    public static final class Companion {
        public KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
