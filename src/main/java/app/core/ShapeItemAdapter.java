/*
 * A RecyclerView adapter whose items live in an AsyncListDiffer, matched by ItemBinder id and then
 * compared by equals, so a newly submitted list updates only the rows that changed. The binder
 * creates each row view and fills it, and binding also sets or clears the row's click listener.
 * Both onBindViewHolder and getItemCount read the differ's current list.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function3;

/** The options menu's rows: the binder makes and fills them; a click goes to onClick(item, null, view). */
public final class ShapeItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public final ItemBinder binder;
    public final Function3 onClick;
    /**
     * The differ is built with this adapter as its target, so the updates it computes go straight
     * to this adapter's notify calls.
     */
    public final AsyncListDiffer differ = new AsyncListDiffer(this, new DiffUtil.ItemCallback() {
        @Override
        public boolean areItemsTheSame(Object a, Object b) {
            // Equal ids mean the same row: an item whose content changed keeps its place and is
            // rebound instead of being removed and re-added.
            return ItemBinder.idOf(a) == ItemBinder.idOf(b);
        }

        @Override
        public boolean areContentsTheSame(Object a, Object b) {
            return a.equals(b);
        }
    });

    public ShapeItemAdapter(ItemBinder binder, Function3 onClick) {
        this.binder = binder;
        this.onClick = onClick;
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(this.binder.createView(parent));
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        Object item = this.differ.getCurrentList().get(position);
        this.binder.bind(holder.itemView, item);
        // Dividers (view type 4) and notes (5) carry no action and take no clicks.
        boolean noAction = item instanceof ActionItem && (((ActionItem) item).viewType == 4 || ((ActionItem) item).viewType == 5);
        // Both the listener and clickability are set every time, because holders are recycled and
        // a divider may reuse a view that had a click listener from an action row.
        holder.itemView.setOnClickListener(noAction ? null : (View v) -> this.onClick.invoke(item, null, v));
        holder.itemView.setClickable(!noAction);
    }

    @Override
    public final int getItemCount() {
        return this.differ.getCurrentList().size();
    }
}
