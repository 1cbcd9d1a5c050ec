package app.core;

import android.graphics.drawable.Drawable;

/** Something the launcher lists: an app, a shortcut, a widget. */
public class LauncherItem extends ItemDetails {
    public Drawable icon;
    /** Options menu state: locked items keep fewer options; uninstalled ones offer install. */
    public boolean isLocked;
    public boolean installed = true;
    public Object value;

    @Override
    public boolean isAvailable() {
        return this.installed;
    }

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

    /** An empty item: every bit of mask selects the default for its argument. */
    public LauncherItem(long id, long user, Object packageName, Object className, Object labelText, Object iconData,
            Object intent, long timeStamp, Object category, Object section, Object badge, long flags, Object extra,
            Object data, int mask) {
        super(null);
    }
}
