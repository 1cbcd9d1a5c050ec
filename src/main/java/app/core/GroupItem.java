package app.core;

/** A widget (group) in the model, in the store it belongs to. */
public final class GroupItem extends Pending {
    public final ItemRequest request;
    public final int storeId;

    public GroupItem(ItemRequest request, int storeId) {
        super(new Removal(1, request.id));
        this.request = request;
        this.storeId = storeId;
    }
}
