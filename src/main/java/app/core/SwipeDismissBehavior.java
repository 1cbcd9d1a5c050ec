package app.core;

import android.view.View;

/** Swipe-to-dismiss settings of a view: the allowed direction (0 start to end, 1 end to start, 2 any). */
public final class SwipeDismissBehavior {
    public int swipeDirection = 2;
    public boolean enabled = true;

    public boolean canSwipeDismissView(View view) {
        return this.enabled;
    }
}
