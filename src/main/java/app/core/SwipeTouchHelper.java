/*
 * Ties a SwipeCallback to ItemTouchHelper. attachTo hooks it onto a RecyclerView so the callback's
 * swipe rules apply there.
 */
package app.core;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class SwipeTouchHelper extends ItemTouchHelper {
    public SwipeTouchHelper(SwipeCallback callback) {
        super(callback);
    }

    public final void attachTo(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
