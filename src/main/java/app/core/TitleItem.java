/*
 * Passes 1 to AbstractItem and binds by setting its title on the holder's item view, cast to
 * TextView.
 */
package app.core;

import android.widget.TextView;

public final class TitleItem extends AbstractItem {
    public final CharSequence title;

    public TitleItem(CharSequence title) {
        super(1);
        this.title = title;
    }

    @Override
    public void bindViewHolder(ViewHolder holder) {
        ((TextView) holder.itemView).setText(title);
    }
}
