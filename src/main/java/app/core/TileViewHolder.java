package app.core;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/** Holds one tile's view; bind shows the tile. */
public class TileViewHolder extends RecyclerView.ViewHolder {
    public Object tile;

    public TileViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(Object tile) {
        this.tile = tile;
    }
}
