package dralalio.launcher.ataglance;

import app.core.FieldlessSerializer;

import kotlinx.serialization.KSerializer;

/** An at-a-glance colour from a palette swatch; its fields are not known. */
public final class AtAGlanceStyleColor$PaletteColor extends AtAGlanceStyleColor {
    public static final Companion Companion = new Companion();

    public static final class $serializer {
        public static final KSerializer INSTANCE = new FieldlessSerializer("dralalio.launcher.ataglance.AtAGlanceStyleColor.PaletteColor", AtAGlanceStyleColor$PaletteColor::new);

        private $serializer() {
        }
    }

    public static final class Companion {
        public KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /** Palettes (constants not known). */
    public enum Palette {
    }

    /** Swatches (constants not known). */
    public enum Swatch {
    }
}
