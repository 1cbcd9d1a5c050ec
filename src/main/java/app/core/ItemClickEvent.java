package app.core;

/** A click on an option: its type (11 needs the permission) and the option and item clicked. */
public final class ItemClickEvent {
    public final int type;
    public final ActionType action;
    public final LauncherItem item;

    public ItemClickEvent(int type, ActionType action, LauncherItem item) {
        this.type = type;
        this.action = action;
        this.item = item;
    }
}
