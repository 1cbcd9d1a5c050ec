/*
 * Stores an icon pack setting made of a package string, a nullable name, an icon size percentage
 * and an IconShape, and maps it to and from a kotlinx.serialization structure named "external"
 * with the keys package, name, size and shape. The nested $serializer singleton, returned by
 * Companion.serializer, writes all four elements in index order and reads them in any order. While
 * reading, it records each element in a bit mask that the mask-taking constructor checks before
 * building the object. Element indexes 0 to 3 line up across the descriptor, childSerializers,
 * $fieldSerializers, the decode branches and the mask bits.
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
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import app.core.ServiceFactory;
import core.StableMarker;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class SharedTheme$IconPack$External implements IconPack {

    /**
     * Per-element serializers, indexed like the descriptor elements. Only the shape slot (index 3)
     * holds one, created lazily in PUBLICATION mode: racing first reads may each run the factory,
     * but all of them see one published value. The null slots belong to elements that are encoded
     * with built-in serializers directly.
     */
    public static final Lazy[] $fieldSerializers;
    public static final Companion Companion = new Companion();
    public final String packageName;
    public final String name;
    public final int iconSizePercent;
    public final IconShape iconShape;

    static {
        Lazy shapeSerializer;
        shapeSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ServiceFactory(10));
        $fieldSerializers = new Lazy[]{null, null, null, shapeSerializer};
    }

    /**
     * Used by deserialize, where bit 0 marks package, bit 1 name, bit 2 size and bit 3 shape, so a
     * complete read gives 15. For example, if shape is absent the mask is 7, and 7 & 15 = 7 is not
     * 15, so the missing-field exception is raised.
     */
    public SharedTheme$IconPack$External(int seenMask, String packageName, String name, int iconSizePercent, IconShape iconShape) {
        // All four fields are required; fail if any was missing from the input.
        if (15 != (seenMask & 15)) {
            // Receives the seen mask, the expected 15 and the descriptor so it can report which
            // element names were not read.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.packageName = packageName;
        this.name = name;
        this.iconSizePercent = iconSizePercent;
        this.iconShape = iconShape;
    }

    /**
     * Direct constructor for code that builds the value itself. It does no checks, so a null
     * packageName or iconShape passed here would make hashCode throw later.
     */
    public SharedTheme$IconPack$External(String packageName, String name, int iconSizePercent, IconShape iconShape) {
        this.packageName = packageName;
        this.name = name;
        this.iconSizePercent = iconSizePercent;
        this.iconShape = iconShape;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SharedTheme$IconPack$External)) {
            return false;
        }
        SharedTheme$IconPack$External external = (SharedTheme$IconPack$External) obj;
        if (!ObjectsUtil.equals(this.packageName, external.packageName)) {
            return false;
        }
        if (!ObjectsUtil.equals(this.name, external.name)) {
            return false;
        }
        if (this.iconSizePercent != external.iconSizePercent) {
            return false;
        }
        return this.iconShape == external.iconShape;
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
        int hashCode = this.packageName.hashCode() * 31;
        String name = this.name;
        return this.iconShape.hashCode() + HashUtils.combineHash(this.iconSizePercent, (hashCode + (name == null ? 0 : name.hashCode())) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("External(packageName=");
        sb.append(this.packageName);
        sb.append(", name=");
        sb.append(this.name);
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
            // "external" is the serial name and 4 is the element count. The addElement calls below
            // must keep their order, because their positions are the element indexes used when
            // encoding and decoding.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("external", serializer, 4);
            generatedDescriptor.addElement("package", false);
            generatedDescriptor.addElement("name", false);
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
            return new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), IntSerializer.INSTANCE, (KSerializer) $tmp$fieldSerializers[3].getValue()};
        }

        @Override
        public final SharedTheme$IconPack$External deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            Lazy[] $tmp$fieldSerializers = SharedTheme$IconPack$External.$fieldSerializers;
            String packageName = null;
            boolean reading = true;
            int iconSizePercent = 0;
            int seenMask = 0;
            String name = null;
            IconShape iconShape = null;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex == 0) {
                        packageName = beginStructure.decodeStringElement(serialDescriptor, 0);
                        seenMask |= 1;
                    } else if (decodeElementIndex == 1) {
                        // Name is nullable, so it is read through
                        // decodeNullableSerializableElement, with the current value passed as the
                        // previous one; the shape read below does the same.
                        name = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, name);
                        seenMask |= 2;
                    } else if (decodeElementIndex == 2) {
                        iconSizePercent = beginStructure.decodeIntElement(serialDescriptor, 2);
                        seenMask |= 4;
                    } else if (decodeElementIndex == 3) {
                        Lazy idSet = $tmp$fieldSerializers[3];
                        iconShape = (IconShape) beginStructure.decodeSerializableElement(serialDescriptor, 3, (KSerializer) idSet.getValue(), iconShape);
                        seenMask |= 8;
                    } else {
                        // An index outside 0 to 3 names no element of this descriptor, so it is
                        // handed to ListSizeGuard.throwUnknownIndex.
                        ListSizeGuard.throwUnknownIndex(decodeElementIndex);
                        return null;
                    }
                } else {
                    reading = false;
                }
            }
            beginStructure.endStructure(serialDescriptor);
            return new SharedTheme$IconPack$External(seenMask, packageName, name, iconSizePercent, iconShape);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes all four elements in index order inside one begin/end structure pair. It uses the
         * nullable encoder for name so that a null name is accepted.
         */
        public final void serialize(Encoder encoder, SharedTheme$IconPack$External external) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            Lazy[] $tmp$fieldSerializers = SharedTheme$IconPack$External.$fieldSerializers;
            beginStructure.encodeStringElement(serialDescriptor, 0, external.packageName);
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, external.name);
            beginStructure.encodeIntElement(serialDescriptor, 2, external.iconSizePercent);
            beginStructure.encodeSerializableElement(serialDescriptor, 3, (KSerializer) $tmp$fieldSerializers[3].getValue(), external.iconShape);
            beginStructure.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (SharedTheme$IconPack$External) value);
        }
    }

    public static final class Companion {
        /**
         * Returns the shared $serializer singleton that encodes and decodes this type.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
