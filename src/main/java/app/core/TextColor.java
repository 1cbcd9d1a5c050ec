package app.core;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.KSerializer;

/** Shared theme text colour; serial names "light" and "dark" (ServiceFactory kind 14). */
public enum TextColor {
    LIGHT,
    DARK;

    /** The body of ServiceFactory kind 14 (use new ServiceFactory(14) once that file is in the build). */
    public static final Lazy lazySerializer = LazyFactory.lazy(2, () -> EnumsKt.createMarkedEnumSerializer("dralalio.launcher.theming.sharing.SharedTheme.TextColor", values(), new String[]{"light", "dark"}, new Annotation[][]{null, null}));
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public KSerializer serializer() {
            return (KSerializer) TextColor.lazySerializer.getValue();
        }
    }
}
