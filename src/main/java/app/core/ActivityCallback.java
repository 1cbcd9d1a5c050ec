/*
 * Two-argument callback for the permission usage screen. When invoked, it ignores both the dialog
 * and the continuation, calls onDetailsClosed on the activity and returns Unit without suspending.
 */
package app.core;

import dralalio.launcher.ui.PermissionUsageActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 4: tells the permission screen its details dialog closed. */
public final class ActivityCallback implements Function2 {
    public final int kind;
    public final PermissionUsageActivity activity;

    public ActivityCallback(int kind, PermissionUsageActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object dialog, Object continuation) {
        this.activity.onDetailsClosed();
        return Unit.INSTANCE;
    }
}
