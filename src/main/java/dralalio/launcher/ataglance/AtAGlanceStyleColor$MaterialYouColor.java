package dralalio.launcher.ataglance;

import app.core.FieldlessSerializer;

import kotlinx.serialization.KSerializer;

/** An at-a-glance colour from the Material You swatches; its fields are not known. */
public final class AtAGlanceStyleColor$MaterialYouColor extends AtAGlanceStyleColor {
    public static final Companion Companion = new Companion();

    public static final class $serializer {
        public static final KSerializer INSTANCE = new FieldlessSerializer("dralalio.launcher.ataglance.AtAGlanceStyleColor.MaterialYouColor", AtAGlanceStyleColor$MaterialYouColor::new);

        private $serializer() {
        }
    }

    public static final class Companion {
        public KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /** Swatches (constants not known). */
    public enum Swatch {
    }
}
