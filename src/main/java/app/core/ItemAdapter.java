package app.core;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Shows a list of items; a click on a row goes to its item. */
public final class ItemAdapter extends RecyclerView.Adapter<ViewHolder> {
    public static final int WIDGET_PREVIEW = 53;
    public final List<AbstractItem> items = new ArrayList<>();

    public final void submit(List<? extends AbstractItem> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == WIDGET_PREVIEW) {
            return WidgetViewHolder.create(parent.getContext());
        }
        return new ViewHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AbstractItem item = items.get(position);
        item.bindViewHolder(holder);
        // Title and hint rows carry no action and take no clicks.
        if (!(item instanceof TitleItem) && !(item instanceof DescriptionItem)) {
            holder.itemView.setOnClickListener(view -> item.onBindView(this, holder, view));
        }
    }
}
