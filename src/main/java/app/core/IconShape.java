package app.core;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

/** Icon shape; serial names circle, squircle, rounded_square (ValueProvider default kind). */
public enum IconShape {
    CIRCLE,
    SQUIRCLE,
    ROUNDED_SQUARE;

    public static final Lazy lazySerializer = LazyFactory.lazy(2, new ValueProvider(-1));
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public KSerializer serializer() {
            return (KSerializer) IconShape.lazySerializer.getValue();
        }
    }
}
