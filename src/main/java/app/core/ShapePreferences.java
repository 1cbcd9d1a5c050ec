/*
 * Reads and writes the icon shape and the reshape flag in the given SharedPreferences. getShape
 * maps the stored id through IconShape.fromId and falls back to the default shape when no id is
 * stored or none matches. setShape stores the shape's id, and the reshape flag reads false until
 * it is set.
 */
package app.core;

import android.content.SharedPreferences;

/** The icon shape and the reshape flag, kept in preferences. */
public final class ShapePreferences implements ShapeSettings {
    public static final String KEY_RESHAPE = "dralalio.launcher.key.ICON_RESHAPE";
    public final SharedPreferences prefs;

    public ShapePreferences(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public final IconShape getShape() {
        IconShape shape = IconShape.fromId(this.prefs.getString("dralalio.launcher.key.ICON_SHAPE", null));
        return shape != null ? shape : IconShape.defaultShape();
    }

    public final void setShape(IconShape shape) {
        this.prefs.edit().putString("dralalio.launcher.key.ICON_SHAPE", shape.id).apply();
    }

    public final boolean isReshapeEnabled() {
        return this.prefs.getBoolean(KEY_RESHAPE, false);
    }

    public final void setReshapeEnabled(boolean enabled) {
        ExceptionFactory.putBoolean(this.prefs, KEY_RESHAPE, enabled);
    }
}
