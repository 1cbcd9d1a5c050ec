/*
 * Holds a notification's wearable actions and reply choices; of() reads the actions from the
 * notification's wearable extender and leaves choices empty.
 */
package app.core;

import android.app.Notification;

import java.util.Collections;
import java.util.List;

/** The actions and reply choices a notification offers to wearables. */
public final class WearableData {
    public final List actions;
    public final List choices;

    public WearableData(List actions, List choices) {
        this.actions = actions;
        this.choices = choices;
    }

    public static WearableData of(Notification notification) {
        // Collections.emptyList() is immutable, so adding to choices throws
        // UnsupportedOperationException.
        return new WearableData(new Notification.WearableExtender(notification).getActions(), Collections.emptyList());
    }
}
