package app.core;

import androidx.recyclerview.widget.RecyclerView;

/** A row binder with the decoration its list draws. */
public abstract class DecoratedBinder {
    public RecyclerView.ItemDecoration itemDecoration;
}
