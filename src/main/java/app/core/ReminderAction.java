/*
 * Sheet button callback that records the user's answer to one reminder through its store.
 */
package app.core;

import kotlin.jvm.functions.Function3;

/** Sheet button: kind 0 postpones the reminder, kind 1 declines it. */
public final class ReminderAction implements Function3 {
    public final ReminderSource store;
    public final ReminderKey key;
    public final int kind;

    public ReminderAction(ReminderSource store, ReminderKey key, int kind) {
        this.store = store;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object sheet, Object view, Object continuation) {
        // Kind 0 postpones the reminder, and every other kind, not only 1, dismisses it.
        if (this.kind == 0) {
            this.store.remindLater(this.key);
        } else {
            this.store.dismiss(this.key);
        }
        // Sheet, view and continuation are ignored, and the result is always Unit.
        return kotlin.Unit.INSTANCE;
    }
}
