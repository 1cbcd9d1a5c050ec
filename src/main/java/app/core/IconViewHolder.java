/*
 * Keeps a carousel row's view and its icon ImageView, which is looked up by id once so binding
 * needs no further lookups.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

/** Row of the icon preview carousel. */
public final class IconViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;

    public IconViewHolder(View view) {
        super(view);
        this.icon = view.findViewById(R.id.icon);
    }
}
