/*
 * Base for RecyclerView adapters whose items live in differ.items, ordered by each CalendarTile's
 * sort key. A tile's layout id doubles as its view type, so the framework's onCreateViewHolder
 * inflates that layout and hands the view to the subclass's overload. Binding passes the item at
 * each position to the holder.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.Comparator;
import kotlin.jvm.functions.Function2;

/** A list of tiles, sorted by their keys, each inflated from its layout. */
public abstract class BaseTileAdapter extends RecyclerView.Adapter<TileViewHolder> {
    public final Class tileClass;
    public final TileDiffer differ;

    protected BaseTileAdapter(Class tileClass) {
        this.tileClass = tileClass;
        // Every item is cast to CalendarTile, so any other kind throws ClassCastException when
        // compared.
        this.differ = new TileDiffer(this, (Comparator<Object>) (a, b) -> ((CalendarTile) a).getSortKey().compareTo(((CalendarTile) b).getSortKey()));
    }

    public abstract Context getContext();

    public abstract TileViewHolder onCreateViewHolder(View itemView, int viewType);

    @Override
    public final TileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a layout resource id from getItemViewType; it is not attached, because
        // RecyclerView adds the view itself.
        return onCreateViewHolder(LayoutInflater.from(getContext()).inflate(viewType, parent, false), viewType);
    }

    @Override
    public final void onBindViewHolder(TileViewHolder holder, int position) {
        holder.bind(this.differ.items.get(position));
    }

    @Override
    public final int getItemViewType(int position) {
        // Tiles that share a layout id share a view type and so can reuse each other's holders.
        return ((CalendarTile) this.differ.items.get(position)).getLayoutId();
    }

    @Override
    public final int getItemCount() {
        return this.differ.items.size();
    }

    /** A click on view runs the listener with the holder's tile and the view. */
    public final void bindClickListener(TileViewHolder holder, View view, Function2 listener) {
        // holder.tile is read at click time, so a holder that has been rebound reports its current
        // tile.
        view.setOnClickListener(v -> listener.invoke(holder.tile, v));
    }
}
