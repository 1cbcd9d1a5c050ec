package app.core;

import android.graphics.drawable.Drawable;

/** Something the launcher lists: an app, a shortcut, a widget. */
public abstract class LauncherItem extends Pending {
    public CharSequence label;
    public Drawable icon;

    protected LauncherItem() {
        super(null);
    }

    protected LauncherItem(Removal target) {
        super(target);
    }
}
