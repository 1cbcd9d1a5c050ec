/*
 * Holds one weather condition as value data with a plugin-style kotlinx serializer. equals,
 * hashCode and toString read the same three fields, so conditions with equal text, code and icon
 * are interchangeable as map keys. The nested $serializer describes three required elements in a
 * fixed order and writes them by index. When reading, it records which elements appeared in a bit
 * mask before building the object, and Companion.serializer returns that one instance.
 */
package dralalio.launcher.backend.weather.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/** A weather condition: description, condition code and icon name (e.g. "clear sky", 800, "01d"). */
public final class WeatherCondition {
    public static final Companion Companion = new Companion();
    public final String description;
    public final int id;
    public final String icon;

    public WeatherCondition(String description, int id, String icon) {
        this.description = description;
        this.id = id;
        this.icon = icon;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WeatherCondition)) {
            return false;
        }
        WeatherCondition other = (WeatherCondition) obj;
        // description and icon are dereferenced, so a condition built with null for either throws
        // NullPointerException here and in hashCode; the deserializer never builds one that way.
        return this.description.equals(other.description) && this.id == other.id && this.icon.equals(other.icon);
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in equals' order: description hash d, id 5 and icon
        // hash i give (d*31 + 5)*31 + i, in int arithmetic that wraps on overflow.
        return (this.description.hashCode() * 31 + this.id) * 31 + this.icon.hashCode();
    }

    @Override
    public String toString() {
        return "WeatherCondition(description=" + this.description + ", id=" + this.id + ", icon=" + this.icon + ")";
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The final argument 3 is the element count, each addElement with false marks a
            // required element, and the call order gives description, id and icon the indices 0, 1
            // and 2.
            descriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.weather.model.WeatherCondition", INSTANCE, 3);
            descriptor.addElement("description", false);
            descriptor.addElement("id", false);
            descriptor.addElement("icon", false);
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // One child serializer per element, in descriptor order.
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return new KSerializer[0];
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public WeatherCondition deserialize(Decoder decoder) {
            CompositeDecoder in = decoder.beginStructure(descriptor);
            String description = null;
            int id = 0;
            String icon = null;
            // Bit 1 marks description, 2 marks id and 4 marks icon, so 7 means all three were
            // read; a repeated element overwrites the earlier value and sets the same bit again.
            int seenMask = 0;
            while (true) {
                int index = in.decodeElementIndex(descriptor);
                if (index == CompositeDecoder.DECODE_DONE) {
                    break;
                } else if (index == 0) {
                    description = in.decodeStringElement(descriptor, 0);
                    seenMask |= 1;
                } else if (index == 1) {
                    id = in.decodeIntElement(descriptor, 1);
                    seenMask |= 2;
                } else if (index == 2) {
                    icon = in.decodeStringElement(descriptor, 2);
                    seenMask |= 4;
                } else {
                    throw new kotlinx.serialization.UnknownFieldException(index);
                }
            }
            in.endStructure(descriptor);
            // A missing icon, for example, leaves the mask at 3, and throwMissingFieldException
            // compares it with 7 to report the unset element by name.
            if (seenMask != 7) {
                PluginExceptionsKt.throwMissingFieldException(seenMask, 7, descriptor);
            }
            return new WeatherCondition(description, id, icon);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // The cast makes any value other than a WeatherCondition fail with ClassCastException
            // before anything is written.
            WeatherCondition condition = (WeatherCondition) value;
            CompositeEncoder out = encoder.beginStructure(descriptor);
            out.encodeStringElement(descriptor, 0, condition.description);
            out.encodeIntElement(descriptor, 1, condition.id);
            out.encodeStringElement(descriptor, 2, condition.icon);
            out.endStructure(descriptor);
        }
    }

    public static final class Companion {
        public KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
