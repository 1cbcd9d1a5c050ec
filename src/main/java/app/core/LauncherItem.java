package app.core;

import android.graphics.drawable.Drawable;

/** Something the launcher lists: an app, a shortcut, a widget. */
public abstract class LauncherItem extends Pending {
    public CharSequence label;
    public Drawable icon;
    /** Options menu state: locked items keep fewer options; uninstalled ones offer install. */
    public boolean isLocked;
    public boolean installed = true;
    public Object value;

    public final boolean getIsInstalled() {
        return this.installed;
    }

    /** Whether the item has a system app-info page. */
    public boolean hasInfo() {
        return false;
    }

    protected LauncherItem() {
        super(null);
    }

    protected LauncherItem(Removal target) {
        super(target);
    }
}
