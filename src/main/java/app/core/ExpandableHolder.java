/*
 * An item view holder that also keeps the row's expand icon view, passed in at construction.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;

public class ExpandableHolder extends ItemViewHolder {
    public final ImageView expandIcon;

    public ExpandableHolder(View itemView, ImageView expandIcon) {
        super(itemView);
        this.expandIcon = expandIcon;
    }
}
