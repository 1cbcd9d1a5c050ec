package app.core;

import android.graphics.drawable.Drawable;

/** An icon pack and the default icon it offers. */
public final class PackContext {
    public final String packageName;
    public final Drawable defaultIcon;

    public PackContext(String packageName, Drawable defaultIcon) {
        this.packageName = packageName;
        this.defaultIcon = defaultIcon;
    }
}
