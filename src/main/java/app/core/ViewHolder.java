/*
 * RecyclerView holder for one item view that keeps the view's context from construction for use
 * while binding.
 */
package app.core;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    public final Context context;

    public ViewHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
    }
}
