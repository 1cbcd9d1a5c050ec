/*
 * Holds one button tile's data for the tile list. ButtonTileViewHolder shows iconRes, textRes and
 * label and runs action on click, and the sort key is derived from key and order.
 */
package app.core;

import android.content.Context;
import dralalio.launcher.R;

/** A button tile: icon, text, optional label, its layout and click action. */
public final class ButtonTile implements CalendarTile {
    public final Context context;
    public final TileSortKey key;
    public final int iconRes;
    public final int textRes;
    public final String label;
    public final int order;
    public final int layoutId;
    public final TileClickAction action;

    public ButtonTile(Context context, TileSortKey key, int iconRes, int textRes, String label, int order, int layoutId,
            TileClickAction action, int mask) {
        this.context = context;
        this.key = key;
        this.iconRes = iconRes;
        this.textRes = textRes;
        this.label = label;
        this.order = order;
        // A layout of 0 is the plain button tile.
        this.layoutId = layoutId != 0 ? layoutId : R.layout.calendar_tile_button;
        this.action = action;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public TileSortKey getSortKey() {
        // Keeps the key's time and sets the slot to 2 plus order, so order 1 gives 3; only the
        // given key's time is read.
        return new TileSortKey(this.key.time, 2 + this.order);
    }
}
