package app.core;

import androidx.recyclerview.widget.RecyclerView;

/** The views of a list screen. */
public final class RecyclerBinding {
    public final RecyclerView recycler;

    public RecyclerBinding(RecyclerView recycler) {
        this.recycler = recycler;
    }
}
