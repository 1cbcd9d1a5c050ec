/*
 * Companion.serializer returns one shared FieldlessSerializer, registered under the serial name
 * and building instances with the no-argument constructor.
 */
package dralalio.launcher.ataglance;

import app.core.FieldlessSerializer;

import kotlinx.serialization.KSerializer;

/** A fixed at-a-glance colour; its fields are not known. */
public final class AtAGlanceStyleColor$StaticColor extends AtAGlanceStyleColor {
    public static final Companion Companion = new Companion();

    public static final class $serializer {
        /**
         * The serial name uses a dot where the class name has a $.
         */
        public static final KSerializer INSTANCE = new FieldlessSerializer("dralalio.launcher.ataglance.AtAGlanceStyleColor.StaticColor", AtAGlanceStyleColor$StaticColor::new);

        private $serializer() {
        }
    }

    public static final class Companion {
        public KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
