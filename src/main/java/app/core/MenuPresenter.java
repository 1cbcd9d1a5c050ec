/*
 * Callbacks for opening a menu panel and changing an item's checked state.
 */
package app.core;

public interface MenuPresenter {
    boolean onPanelOpened(MenuItemRecord itemRecord);

    void setMenuItemChecked(MenuItemRecord itemRecord, boolean checked);
}
