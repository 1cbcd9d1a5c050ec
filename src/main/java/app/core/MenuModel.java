/*
 * A mutable record of a menu, its item record and its checked flag, written by MenuHelper.
 */
package app.core;

public final class MenuModel {
    public Object menu;
    public MenuItemRecord item;
    public boolean checked;

    public MenuModel(Object menu, MenuItemRecord item) {
        this.menu = menu;
        this.item = item;
    }
}
