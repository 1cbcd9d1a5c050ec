/*
 * Stores an icon pack setting made of a required identifier string, an icon size percentage and an
 * IconShape, and maps it to and from a kotlinx.serialization structure named "builtin" with the
 * keys id, size and shape. Its $serializer singleton, returned by Companion.serializer, writes the
 * three elements in index order and reads them in any order. While reading, it sets one bit per
 * element, and the mask-taking constructor checks those bits. Unlike the External variant it has
 * no name element, so indexes run 0 to 2 and a complete mask is 7.
 */
package dralalio.launcher.theming.sharing;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import app.core.HashUtils;
import core.IconPack;
import app.core.IconShape;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.IntSerializer;
import app.core.ListSizeGuard;
import app.core.ObjectsUtil;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import app.core.ServiceFactory;
import core.StableMarker;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class SharedTheme$IconPack$Niagara implements IconPack {

    /**
     * Lazily built per-element serializers, indexed like the descriptor. Only index 2, the shape,
     * holds one, and PUBLICATION mode lets racing first reads share a single published value.
     */
    public static final Lazy[] $fieldSerializers;
    public static final Companion Companion = new Companion();
    public final String identifier;
    public final int iconSizePercent;
    public final IconShape iconShape;

    static {
        Lazy shapeSerializer;
        shapeSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ServiceFactory(11));
        $fieldSerializers = new Lazy[]{null, null, shapeSerializer};
    }

    /**
     * The mask bits are 1 for id, 2 for size and 4 for shape. For example, a read that saw only id
     * and shape yields 5, and 5 & 7 = 5 differs from 7, so construction stops with a missing-field
     * exception that reports size.
     */
    public SharedTheme$IconPack$Niagara(int seenMask, String identifier, int iconSizePercent, IconShape iconShape) {
        // All three fields are required; fail if any was missing from the input.
        if (7 != (seenMask & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.identifier = identifier;
        this.iconSizePercent = iconSizePercent;
        this.iconShape = iconShape;
    }

    /**
     * Unchecked constructor for direct use. identifier and iconShape must be non-null here,
     * because hashCode dereferences both.
     */
    public SharedTheme$IconPack$Niagara(String identifier, int iconSizePercent, IconShape iconShape) {
        this.identifier = identifier;
        this.iconSizePercent = iconSizePercent;
        this.iconShape = iconShape;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SharedTheme$IconPack$Niagara)) {
            return false;
        }
        SharedTheme$IconPack$Niagara niagara = (SharedTheme$IconPack$Niagara) obj;
        if (!ObjectsUtil.equals(this.identifier, niagara.identifier)) {
            return false;
        }
        if (this.iconSizePercent != niagara.iconSizePercent) {
            return false;
        }
        return this.iconShape == niagara.iconShape;
    }

    @Override
    public final IconShape getIconShape() {
        return this.iconShape;
    }

    @Override
    public final int getIconSizePercent() {
        return this.iconSizePercent;
    }

    @Override
    public final int hashCode() {
        return this.iconShape.hashCode() + HashUtils.combineHash(this.iconSizePercent, this.identifier.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Niagara(identifier=");
        sb.append(this.identifier);
        sb.append(", iconSizePercent=");
        sb.append(this.iconSizePercent);
        sb.append(", iconShape=");
        return sb.append(this.iconShape).append(")").toString();
    }

    @StableMarker
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;
        public static final int $stable = 8;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // "builtin" is the serial name. The three addElement calls fix indexes 0 for id, 1 for
            // size and 2 for shape, and childSerializers, deserialize and serialize all rely on
            // those indexes.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("builtin", serializer, 3);
            generatedDescriptor.addElement("id", false);
            generatedDescriptor.addElement("size", false);
            generatedDescriptor.addElement("shape", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] $tmp$fieldSerializers = $fieldSerializers;
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, (KSerializer) $tmp$fieldSerializers[2].getValue()};
        }

        @Override
        public final SharedTheme$IconPack$Niagara deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            Lazy[] $tmp$fieldSerializers = SharedTheme$IconPack$Niagara.$fieldSerializers;
            String identifier = null;
            boolean reading = true;
            int iconSizePercent = 0;
            int seenMask = 0;
            IconShape iconShape = null;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex == 0) {
                        identifier = beginStructure.decodeStringElement(serialDescriptor, 0);
                        seenMask |= 1;
                    } else if (decodeElementIndex == 1) {
                        iconSizePercent = beginStructure.decodeIntElement(serialDescriptor, 1);
                        seenMask |= 2;
                    } else if (decodeElementIndex == 2) {
                        Lazy idSet = $tmp$fieldSerializers[2];
                        iconShape = (IconShape) beginStructure.decodeSerializableElement(serialDescriptor, 2, (KSerializer) idSet.getValue(), iconShape);
                        seenMask |= 4;
                    } else {
                        // Any index other than 0, 1 or 2 is passed to
                        // ListSizeGuard.throwUnknownIndex.
                        ListSizeGuard.throwUnknownIndex(decodeElementIndex);
                        return null;
                    }
                } else {
                    reading = false;
                }
            }
            beginStructure.endStructure(serialDescriptor);
            return new SharedTheme$IconPack$Niagara(seenMask, identifier, iconSizePercent, iconShape);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Always writes id, size and shape in index order inside a single structure.
         */
        public final void serialize(Encoder encoder, SharedTheme$IconPack$Niagara niagara) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            Lazy[] $tmp$fieldSerializers = SharedTheme$IconPack$Niagara.$fieldSerializers;
            beginStructure.encodeStringElement(serialDescriptor, 0, niagara.identifier);
            beginStructure.encodeIntElement(serialDescriptor, 1, niagara.iconSizePercent);
            beginStructure.encodeSerializableElement(serialDescriptor, 2, (KSerializer) $tmp$fieldSerializers[2].getValue(), niagara.iconShape);
            beginStructure.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (SharedTheme$IconPack$Niagara) value);
        }
    }

    public static final class Companion {
        /**
         * Returns the shared $serializer singleton.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
