/*
 * Holds two nullable strings, homeActivityState and screen, along with a kotlinx.serialization
 * serializer that reads and writes them as a two-element structure. Decoding loops over the
 * element indices the decoder reports, stores each field and sets one bit per field in a mask. It
 * then passes the mask to the constructor, which rejects the object unless both bits are set, so
 * both keys must be present even though either value may be null. Encoding writes both elements in
 * index order. equals, hashCode and toString work on the two fields and handle null.
 */
package dralalio.launcher.screen;

import app.core.GeneratedSerializable;
import app.core.ListSizeGuard;
import app.core.MigrationUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class CurrentScreenAgentFunction$Result {
    public final String homeActivityState;
    public final String screen;

    @GeneratedSerializable
    public static final class $serializer implements GeneratedSerializer {
        /**
         * The single shared serializer; Companion.serializer returns it, and the constructor uses
         * its descriptor to report missing fields.
         */
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;
        public static final int $stable;

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Both elements use a nullable string serializer, listed in the same order as the
            // elements in the descriptor.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        /**
         * Reads elements in whatever order the decoder reports them until it returns -1. Index 0
         * fills homeActivityState and sets bit 1, and index 1 fills screen and sets bit 2.
         */
        @Override
        public final CurrentScreenAgentFunction$Result deserialize(Decoder decoder) {
            SerialDescriptor serialDesc = $serializer.descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDesc);
            // Loop flag: it stays 1 until the decoder signals the end of the structure with -1.
            int i = 1;
            int seenFields = 0;
            String homeActivityStateValue = null;
            String screenValue = null;
            while (i != 0) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDesc);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex != 0) {
                        if (decodeElementIndex == 1) {
                            // If the screen key appears twice, this assignment overwrites the
                            // earlier value and the later one is kept.
                            screenValue = (String) beginStructure.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, screenValue);
                            seenFields |= 2;
                            continue;
                        }
                        // Any index other than -1, 0 or 1 is passed to
                        // ListSizeGuard.throwUnknownIndex, and null is returned if that call comes
                        // back.
                        ListSizeGuard.throwUnknownIndex(decodeElementIndex);
                        return null;
                    }
                    homeActivityStateValue = (String) beginStructure.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, homeActivityStateValue);
                    seenFields |= 1;
                    continue;
                }
                i = 0;
            }
            // Closes the structure only after the loop has finished and before the result is
            // built, so the decoder sees a complete structure.
            beginStructure.endStructure(serialDesc);
            // The mask goes in the middle argument, matching the constructor's parameter order. If
            // only screen was seen, the mask is 2, so 2 & 3 = 2 and construction fails.
            return new CurrentScreenAgentFunction$Result(homeActivityStateValue, seenFields, screenValue);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            $serializer resultSerializer = new $serializer();
            INSTANCE = resultSerializer;
            // The serial name uses dots where the class name has $, and the element count of 2
            // matches the two addElement calls below.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.screen.CurrentScreenAgentFunction.Result", resultSerializer, 2);
            // false marks the element as not optional, which matches the constructor's requirement
            // that both keys be present.
            pluginGeneratedSerialDescriptor.addElement("homeActivityState", false);
            pluginGeneratedSerialDescriptor.addElement("screen", false);
            descriptor = pluginGeneratedSerialDescriptor;
            $stable = 8;
        }

        /**
         * Always writes both elements, nulls included, so decoding the output yields a mask of 3
         * and passes the constructor check.
         */
        public final void serialize(Encoder encoder, CurrentScreenAgentFunction$Result result) {
            SerialDescriptor serialDesc = $serializer.descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDesc);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            beginStructure.encodeNullableSerializableElement(serialDesc, 0, stringSerializer, result.homeActivityState);
            beginStructure.encodeNullableSerializableElement(serialDesc, 1, stringSerializer, result.screen);
            beginStructure.endStructure(serialDesc);
        }

        @Override
        public void serialize(Encoder encoder, Object object) {
            serialize(encoder, (CurrentScreenAgentFunction$Result) object);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public CurrentScreenAgentFunction$Result(String homeActivityState, int seenFields, String screen) {
        // Both fields are required: bits 0 and 1 must be set
        if (3 != (seenFields & 3)) {
            // Receives the mask, the required mask 3 and the descriptor, so the error can identify
            // which required element is missing; throw null stops the constructor if that call
            // returns.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.homeActivityState = homeActivityState;
        this.screen = screen;
    }

    public static final Companion Companion = new Companion();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof CurrentScreenAgentFunction$Result) {
            CurrentScreenAgentFunction$Result result = (CurrentScreenAgentFunction$Result) object;
            if (!Intrinsics.areEqual(homeActivityState, result.homeActivityState)) {
                return false;
            }
            if (!Intrinsics.areEqual(screen, result.screen)) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // A null field hashes as 0, and the two hashes are combined as 31 times the first plus the
        // second: for "a" and "b" that is 97 * 31 + 98 = 3105.
        int i;
        int i2;
        if (homeActivityState == null) {
            i = 0;
        } else {
            i = homeActivityState.hashCode();
        }
        if (screen == null) {
            i2 = 0;
        } else {
            i2 = screen.hashCode();
        }
        return i * 31 + i2;
    }

    @Override
    public final String toString() {
        // Nulls are passed to concat as they are, alongside the field labels.
        return MigrationUtils.concat("Result(homeActivityState=", homeActivityState, ", screen=", screen, ")");
    }
}
