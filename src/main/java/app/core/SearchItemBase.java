package app.core;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/** A row in the search list: its kind (view type), result, stable id and optional meta. */
public abstract class SearchItemBase implements ListItem {
    public final int kind;
    public final SearchResult item;
    public final long id;
    public final ItemMeta meta;
    /** The result when it is an app, else null. */
    public final AppEntry entry;
    public int spanCount = 1;

    public SearchItemBase(int kind, SearchResult item, long id, ItemMeta meta) {
        this.kind = kind;
        this.item = item;
        this.id = id;
        this.meta = meta;
        this.entry = item instanceof AppEntry ? (AppEntry) item : null;
    }

    /** Kotlin default-argument form: bit 8 of mask leaves meta unset. */
    public SearchItemBase(int kind, SearchResult item, long id, ItemMeta meta, int mask) {
        this(kind, item, id, (mask & 8) != 0 ? null : meta);
    }

    public final ItemMeta getRank() {
        return this.meta;
    }

    public final Object getKey() {
        return this.item != null ? this.item.key : null;
    }

    public int getViewType() {
        return this.kind;
    }

    public int getSpanCount() {
        return this.spanCount;
    }

    public final void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public void onItemClick(ListContext listContext, ItemViewHolder holder, View view) {
        listContext.open(this, view);
    }

    /** Whether the item handles the given item action itself (and has done so). */
    public boolean supportsAction(int action) {
        return false;
    }

    public void bind(ItemViewHolder holder) {
        holder.item = this;
    }

    public boolean isContentEqual(ListItem other) {
        return other instanceof SearchItemBase && ((SearchItemBase) other).id == this.id
                && Intrinsics.areEqual(((SearchItemBase) other).item, this.item);
    }
}
