/*
 * Holds one HorizontalClockAlignment and its kotlinx serializer. The serializer describes a single
 * required element, "alignment", whose enum serializer is built lazily in $childSerializers[0];
 * childSerializers, deserialize and serialize all read that same slot, so they share one instance.
 * equals, hashCode and toString depend only on the alignment.
 */
package dralalio.launcher.ataglance;

import app.core.IndexedValueFactory;
import app.core.LazyFactory;
import dralalio.launcher.ataglance.clock.HorizontalClockAlignment;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/** Clock style of the at-a-glance area: its horizontal alignment. */
public final class ClockStyleData {
    /** Alignment's enum serializer, built on first use (IndexedValueFactory index 6). */
    public static final Lazy[] $childSerializers = {LazyFactory.lazy(2, new IndexedValueFactory(6))};
    public static final Companion Companion = new Companion();
    public final HorizontalClockAlignment alignment;

    public ClockStyleData(HorizontalClockAlignment alignment) {
        this.alignment = alignment;
    }

    @Override
    public boolean equals(Object obj) {
        // The alignment is compared by reference, so two instances with the same constant are
        // equal.
        return this == obj || (obj instanceof ClockStyleData && this.alignment == ((ClockStyleData) obj).alignment);
    }

    @Override
    public int hashCode() {
        // This dereferences the alignment, so a null alignment throws here.
        return this.alignment.hashCode();
    }

    @Override
    public String toString() {
        return "ClockStyleData(alignment=" + this.alignment + ")";
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            descriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.ataglance.ClockStyleData", INSTANCE, 1);
            // false marks the element as required, which the missing-field check in deserialize
            // enforces.
            descriptor.addElement("alignment", false);
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            return new KSerializer[]{(KSerializer) $childSerializers[0].getValue()};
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
        public ClockStyleData deserialize(Decoder decoder) {
            CompositeDecoder in = decoder.beginStructure(descriptor);
            HorizontalClockAlignment alignment = null;
            // Bit 0 records that alignment was read; with one element, the complete mask is 1.
            int seenMask = 0;
            while (true) {
                // Reads elements until DECODE_DONE; index 0 is the only known element, and any
                // other index throws UnknownFieldException.
                int index = in.decodeElementIndex(descriptor);
                if (index == CompositeDecoder.DECODE_DONE) {
                    break;
                } else if (index == 0) {
                    // The previous value is passed so a repeated key can be merged or replaced by
                    // the decoder.
                    alignment = (HorizontalClockAlignment) in.decodeSerializableElement(descriptor, 0, (KSerializer) $childSerializers[0].getValue(), alignment);
                    seenMask |= 1;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            in.endStructure(descriptor);
            // For input {}, seenMask stays 0, not 1, so throwMissingFieldException reports
            // alignment as missing.
            if (seenMask != 1) {
                PluginExceptionsKt.throwMissingFieldException(seenMask, 1, descriptor);
            }
            return new ClockStyleData(alignment);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            CompositeEncoder out = encoder.beginStructure(descriptor);
            // Uses the same lazy serializer that deserialize reads with, so both directions agree
            // on the enum format.
            out.encodeSerializableElement(descriptor, 0, (KSerializer) $childSerializers[0].getValue(), ((ClockStyleData) value).alignment);
            out.endStructure(descriptor);
        }
    }

    public static final class Companion {
        public KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
