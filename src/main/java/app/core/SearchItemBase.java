package app.core;

import kotlin.jvm.internal.Intrinsics;

/** A row in the search list: its kind (view type), result, stable id and optional meta. */
public abstract class SearchItemBase implements ListItem {
    public final int kind;
    public final SearchResult item;
    public final long id;
    public final ItemMeta meta;

    public SearchItemBase(int kind, SearchResult item, long id, ItemMeta meta) {
        this.kind = kind;
        this.item = item;
        this.id = id;
        this.meta = meta;
    }

    /** Kotlin default-argument form: bit 8 of mask leaves meta unset. */
    public SearchItemBase(int kind, SearchResult item, long id, ItemMeta meta, int mask) {
        this(kind, item, id, (mask & 8) != 0 ? null : meta);
    }

    public void bind(ItemViewHolder holder) {
        holder.item = this;
    }

    public boolean isContentEqual(ListItem other) {
        return other instanceof SearchItemBase && ((SearchItemBase) other).id == this.id
                && Intrinsics.areEqual(((SearchItemBase) other).item, this.item);
    }
}
