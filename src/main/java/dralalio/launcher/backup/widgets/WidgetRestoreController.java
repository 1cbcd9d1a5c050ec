package dralalio.launcher.backup.widgets;

import app.core.WidgetBackup;

import java.util.ArrayDeque;

/** Restores backed-up widgets one by one, in the order they were queued. */
public final class WidgetRestoreController {
    public final RestoreQueue restoreQueue = new RestoreQueue();

    public static final class RestoreQueue {
        public final ArrayDeque<WidgetBackup> pending = new ArrayDeque<>();

        public final void enqueue(WidgetBackup backup) {
            this.pending.add(backup);
        }
    }
}
