package app.core;

import dralalio.launcher.R;
import dralalio.launcher.theming.sharing.SharedTheme$IconPack$Shape$Companion;

import kotlin.Lazy;

/** Icon shape of a shared theme's icon pack; serial names circle, squircle, rounded_square. */
public enum IconShape {
    CIRCLE("circle", R.string.icon_shape_circle),
    SQUIRCLE("squircle", R.string.icon_shape_squircle),
    ROUNDED_SQUARE("rounded_square", R.string.icon_shape_rounded_square);

    public static final SharedTheme$IconPack$Shape$Companion Companion = new SharedTheme$IconPack$Shape$Companion();
    public static final Lazy lazySerializer = LazyFactory.lazy(2, new ValueProvider(-1));

    /** Stored form of the shape. */
    public final String id;
    public final int nameRes;

    IconShape(String id, int nameRes) {
        this.id = id;
        this.nameRes = nameRes;
    }

    /** The shape stored as id, or null for an unknown id. */
    public static IconShape fromId(String id) {
        for (IconShape shape : values()) {
            if (shape.id.equals(id)) {
                return shape;
            }
        }
        return null;
    }

    /** The shape icons get until the user picks one. */
    public static IconShape defaultShape() {
        return CIRCLE;
    }
}
