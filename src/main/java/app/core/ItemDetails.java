package app.core;

/** What an options menu shows in its header: the item's label, and whether its icon and name can be edited. */
public abstract class ItemDetails extends Pending {
    public CharSequence label;

    protected ItemDetails(Removal target) {
        super(target);
    }

    public boolean isAvailable() {
        return true;
    }

    public boolean canEditIcon() {
        return this.isAvailable();
    }

    public boolean canRename() {
        return this.isAvailable();
    }
}
