package app.core;

import android.graphics.drawable.Drawable;

/** The app a shortcut belongs to, as shown in the permission dialog. */
public final class ShortcutPreview {
    public final Drawable icon;
    public final CharSequence label;

    public ShortcutPreview(Drawable icon, CharSequence label) {
        this.icon = icon;
        this.label = label;
    }
}
