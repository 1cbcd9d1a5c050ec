/*
 * Holds a window, two menu flags and an array of menu models. replaceItem and setItemChecked only
 * write into the MenuModel passed in, so the change shows wherever that model is shared.
 */
package app.core;

import android.view.Window;

/** The menus a window shows, with their checked state. */
public final class MenuHelper {
    public final Window window;
    public boolean menuVisible;
    public boolean suppressCallback;
    /**
     * Null until assigned from outside.
     */
    public MenuModel[] items;

    public MenuHelper(Window window) {
        this.window = window;
    }

    public void replaceItem(Object menu, MenuModel model, MenuItemRecord item) {
        model.menu = menu;
        model.item = item;
    }

    public void setItemChecked(MenuModel model, boolean checked) {
        model.checked = checked;
    }
}
