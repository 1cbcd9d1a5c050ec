package app.core;

/** Where to scroll: the list and the offset from its top for the target item. */
public final class ScrollScope {
    public final RecyclerBinding binding;
    public final int offset;

    public ScrollScope(RecyclerBinding binding, int offset) {
        this.binding = binding;
        this.offset = offset;
    }
}
