package app.core;

import android.view.Menu;

/** A menu whose root menu can be looked up. */
public abstract class MenuItemRecord implements Menu {
    public abstract MenuItemRecord getRoot();
}
