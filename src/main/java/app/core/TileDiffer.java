package app.core;

import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;

/** The list an adapter shows; submitted items are put in order (when it has one) and shown. */
public final class TileDiffer {
    public final RecyclerView.Adapter adapter;
    public final Comparator comparator;
    public final ArrayList<Object> items = new ArrayList<>();

    public TileDiffer(RecyclerView.Adapter adapter, Comparator comparator) {
        this.adapter = adapter;
        this.comparator = comparator;
    }

    public final void submitItems(Collection submitted) {
        this.items.clear();
        this.items.addAll(submitted);
        if (this.comparator != null) {
            this.items.sort(this.comparator);
        }
        this.adapter.notifyDataSetChanged();
    }
}
