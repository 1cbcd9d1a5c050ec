package app.core;

import android.view.View;

/** A tile whose view doesn't change with the tile: kind 0 the strip, kind 1 the weather error. */
public final class StaticTileViewHolder extends TileViewHolder {
    public final int kind;

    public StaticTileViewHolder(View itemView, int kind) {
        super(itemView);
        this.kind = kind;
    }
}
