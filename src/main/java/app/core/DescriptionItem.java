package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

/** A text row; with text null, the text is read from textRes. */
public final class DescriptionItem extends AbstractItem {
    public final CharSequence text;

    public DescriptionItem(Context context, Resources resources, int textRes, CharSequence text, int defaults) {
        super(2);
        this.text = text != null ? text : resources.getText(textRes);
    }

    @Override
    public void bindViewHolder(ViewHolder holder) {
        ((TextView) holder.itemView).setText(text);
    }
}
