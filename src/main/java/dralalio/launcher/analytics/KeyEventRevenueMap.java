/*
 * Wraps a map from event name to revenue and gives it a kotlinx serializer that writes the bare
 * map, so the JSON is a plain object such as {"purchase": 4.99} with no wrapper field.
 * Companion.serializer hands out the single Serializer, which delegates its descriptor, encoding
 * and decoding to one shared LinkedHashMapSerializer.
 */
package dralalio.launcher.analytics;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

/** Revenue counted per key event name; stored as a JSON object. */
public final class KeyEventRevenueMap {
    public static final Companion Companion = new Companion();
    public final Map<String, Double> values;

    public KeyEventRevenueMap(Map<String, Double> values) {
        this.values = values;
    }

    public static final class Companion {
        public KSerializer<KeyEventRevenueMap> serializer() {
            return Serializer.INSTANCE;
        }
    }

    public static final class Serializer implements KSerializer<KeyEventRevenueMap> {
        public static final Serializer INSTANCE = new Serializer();
        private static final LinkedHashMapSerializer MAP = new LinkedHashMapSerializer(StringSerializer.INSTANCE, DoubleSerializer.INSTANCE);

        @Override
        public SerialDescriptor getDescriptor() {
            // Reusing the map's descriptor makes formats treat this type as a string-to-double
            // map.
            return MAP.getDescriptor();
        }

        @Override
        public void serialize(Encoder encoder, KeyEventRevenueMap value) {
            encoder.encodeSerializableValue(MAP, value.values);
        }

        @Override
        @SuppressWarnings("unchecked")
        public KeyEventRevenueMap deserialize(Decoder decoder) {
            // The map is decoded as a LinkedHashMap, so the input's key order is kept; the cast is
            // unchecked.
            return new KeyEventRevenueMap((Map<String, Double>) decoder.decodeSerializableValue(MAP));
        }
    }
}
