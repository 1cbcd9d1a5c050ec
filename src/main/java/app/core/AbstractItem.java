package app.core;

import android.view.View;

/** One row of an ItemAdapter list; viewType picks the row's view. */
public abstract class AbstractItem {
    public final int viewType;

    public AbstractItem(int viewType) {
        this.viewType = viewType;
    }

    /** Called by the adapter when the row's view is clicked. */
    public void onBindView(ItemAdapter adapter, ViewHolder holder, View itemView) {}

    public abstract void bindViewHolder(ViewHolder holder);

    public ItemListener getListener() {
        return null;
    }
}
