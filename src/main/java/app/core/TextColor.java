package app.core;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

/** Shared theme text colour; serial names "light" and "dark" (ServiceFactory kind 14). */
public enum TextColor {
    LIGHT,
    DARK;

    public static final Lazy lazySerializer = LazyFactory.lazy(2, new ServiceFactory(14));
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public KSerializer serializer() {
            return (KSerializer) TextColor.lazySerializer.getValue();
        }
    }
}
