package app.core;

import android.graphics.drawable.Drawable;

/** Something the launcher lists: an app, a shortcut, a widget. */
public class LauncherItem {
    public CharSequence label;
    public Drawable icon;

    public LauncherItem() {
    }

    /** An empty item: every bit of mask selects the default for its argument. */
    public LauncherItem(long id, long user, Object packageName, Object className, Object labelText, Object iconData,
            Object intent, long timeStamp, Object category, Object section, Object badge, long flags, Object extra,
            Object data, int mask) {
    }
}
