package dralalio.launcher.ataglance;

import app.core.FieldlessSerializer;

import kotlinx.serialization.KSerializer;

/** A shared at-a-glance style; no caller reads a field of it, so it has none. */
public final class SharedStyle {
    public static final Companion Companion = new Companion();

    public static final class $serializer {
        public static final KSerializer INSTANCE = new FieldlessSerializer("dralalio.launcher.ataglance.SharedStyle", SharedStyle::new);

        private $serializer() {
        }
    }

    public static final class Companion {
        public KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
