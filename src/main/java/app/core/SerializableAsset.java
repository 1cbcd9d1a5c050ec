package app.core;

import kotlinx.serialization.KSerializer;

/** A serializable asset (artist picture or signature); its fields are not known. */
public final class SerializableAsset {
    public static final Companion Companion = new Companion();

    public static final class $serializer {
        public static final KSerializer INSTANCE = new FieldlessSerializer("app.core.SerializableAsset", SerializableAsset::new);

        private $serializer() {
        }
    }

    public static final class Companion {
        public KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
