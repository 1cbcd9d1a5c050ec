/*
 * Value holder for an item placed at a position on a page, compared by value rather than by
 * identity.
 */
package app.core;

import java.util.Objects;

/** An item at a page and position of the grid. */
public final class GridSlot {
    public final Object item;
    public final int position;
    public final int page;

    public GridSlot(Object item, int position, int page) {
        this.item = item;
        this.position = position;
        this.page = page;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GridSlot)) {
            return false;
        }
        GridSlot slot = (GridSlot) other;
        // Equal only when position, page and item all match; Objects.equals treats two null items
        // as equal.
        return this.position == slot.position && this.page == slot.page && Objects.equals(this.item, slot.item);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal slots hash alike, as HashMap
        // and HashSet require.
        return Objects.hash(this.item, this.position, this.page);
    }
}
