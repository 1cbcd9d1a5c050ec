package app.core;

import java.util.List;

/** The options shown at first and those behind the expand item. */
public final class ItemsResult {
    public final List items;
    public final List expandedItems;

    public ItemsResult(List items, List expandedItems) {
        this.items = items;
        this.expandedItems = expandedItems;
    }
}
