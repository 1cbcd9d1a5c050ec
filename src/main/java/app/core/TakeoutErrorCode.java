package app.core;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

/** Takeout request error (serial name ...takeout.model.TakeoutRequestError); codes not known. */
public enum TakeoutErrorCode {
    ;

    public static final Lazy lazySerializer = LazyFactory.lazy(2, new ServiceFactory(23));
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public KSerializer serializer() {
            return (KSerializer) TakeoutErrorCode.lazySerializer.getValue();
        }
    }
}
