package app.core;

import kotlinx.coroutines.CoroutineScope;

public final class DialogScopes {
    private DialogScopes() {
    }

    /** Closes the dialog of state once: byUser tells a user's close from the app's; bit 4 of mask drops result. */
    public static void closeDialog(CoroutineScope scope, DialogParams state, boolean byUser, Object result, int mask) {
        if (state.closed) {
            return;
        }
        state.closed = true;
        state.closedByUser = byUser;
        state.result = (mask & 4) != 0 ? null : result;
    }
}
