package app.core;

import dralalio.launcher.theming.sharing.SharedTheme$IconPack$Shape$Companion;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.EnumsKt;

/** Icon shape of a shared theme's icon pack; serial names circle, squircle, rounded_square. */
public enum IconShape {
    CIRCLE,
    SQUIRCLE,
    ROUNDED_SQUARE;

    public static final SharedTheme$IconPack$Shape$Companion Companion = new SharedTheme$IconPack$Shape$Companion();
    public static final Lazy lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createAnnotatedEnumSerializer("dralalio.launcher.theming.sharing.SharedTheme.IconPack.Shape", IconShape.values(), new String[]{"circle", "squircle", "rounded_square"}, new java.lang.annotation.Annotation[][]{null, null, null}, null));

    /** The shape icons get until the user picks one. */
    public static IconShape defaultShape() {
        return CIRCLE;
    }
}
