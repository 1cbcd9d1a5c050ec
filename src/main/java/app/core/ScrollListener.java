package app.core;

import androidx.recyclerview.widget.RecyclerView;

/** Scroll listener bodies by kind. Kind 3: a RecyclerSheet's header is raised while the list is scrolled. */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object target;

    public ScrollListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (this.kind == 3) {
            RecyclerSheet sheet = (RecyclerSheet) this.target;
            sheet.headerView.setActivated(recyclerView.canScrollVertically(-1));
        }
    }
}
