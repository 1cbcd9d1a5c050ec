/*
 * RecyclerView view holder that carries a mutable SearchItemBase reference alongside its item
 * view.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    public SearchItemBase item;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
