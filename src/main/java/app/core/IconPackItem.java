package app.core;

import kotlinx.serialization.KSerializer;

/** An icon pack list item; no caller reads a field of it, so it has none. */
public final class IconPackItem {
    public static final Companion Companion = new Companion();

    public static final class $serializer {
        public static final KSerializer INSTANCE = new FieldlessSerializer("app.core.IconPackItem", IconPackItem::new);

        private $serializer() {
        }
    }

    public static final class Companion {
        public KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
