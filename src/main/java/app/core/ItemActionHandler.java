package app.core;

import android.util.Log;

/** Handles actions on launcher items. */
public interface ItemActionHandler {
    /** An action no branch handles is logged and dropped. */
    default void unhandledAction(ItemAction action) {
        Log.w("Launcher", "Unhandled item action: " + action);
    }
}
