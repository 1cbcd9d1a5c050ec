/*
 * Configures ItemTouchHelper for swiping only. Drag flags are 0 and onMove refuses every move,
 * while each row may be swiped left or right. getSwipeDirs asks the adapter whether the row can be
 * dismissed and returns 0 to block the swipe if not. A finished swipe hands the row's position to
 * the adapter's dismiss.
 */
package app.core;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** A notification swiped sideways is dismissed. */
public final class SwipeCallback extends ItemTouchHelper.SimpleCallback {
    public final NotificationItemsAdapter adapter;
    public final Object feedback;

    public SwipeCallback(NotificationItemsAdapter adapter, Object feedback) {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.adapter = adapter;
        this.feedback = feedback;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        // While a row is being removed, its position can be RecyclerView.NO_POSITION (-1), and
        // that value reaches the adapter as is.
        return adapter.canDismiss(holder.getBindingAdapterPosition()) ? super.getSwipeDirs(recyclerView, holder) : 0;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        adapter.dismiss(holder.getBindingAdapterPosition());
    }
}
