package app.core;

import kotlin.Lazy;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.KSerializer;

/** Takeout request error (serial name ...takeout.model.TakeoutRequestError); codes not known. */
public enum TakeoutErrorCode {
    ;

    /** The body of ServiceFactory kind 23 (use new ServiceFactory(23) once that file is in the build). */
    public static final Lazy lazySerializer = LazyFactory.lazy(2, () -> new EnumSerializer("dralalio.launcher.backend.takeout.model.TakeoutRequestError", values()));
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public KSerializer serializer() {
            return (KSerializer) TakeoutErrorCode.lazySerializer.getValue();
        }
    }
}
