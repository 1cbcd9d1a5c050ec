package app.core;

import androidx.recyclerview.widget.RecyclerView;

/** A layout manager whose plain scroll the rubber band scroller can run. */
public interface RubberBandScrollable {
    int scrollDirectlyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state);
}
