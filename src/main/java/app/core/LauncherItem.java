package app.core;

import android.graphics.drawable.Drawable;

/** Something the launcher lists: an app, a shortcut, a widget. */
public abstract class LauncherItem {
    public CharSequence label;
    public Drawable icon;
}
