package app.core;

/** A shortcut in the model; a shortcut that is not removable is kept out of the list. */
public final class ShortcutItem extends Pending {
    public final Node node;
    public final boolean removable;

    public ShortcutItem(Node node, int id, boolean removable) {
        super(new Removal(2, id));
        this.node = node;
        this.removable = removable;
    }

    public final boolean isRemovable() {
        return this.removable;
    }
}
