/*
 * Sets a fixed drawable resource into a dialog's icon view when invoked with the dialog. A dialog
 * whose icon view is null is left as it is.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Sets a drawable resource into the shown dialog's icon view. */
public final class ProgressSpec implements Function2 {
    /**
     * The same resource id is applied on every invoke.
     */
    public final int resId;
    public final Continuation completion;
    public final int kind;
    public final boolean flag;

    public ProgressSpec(int resId, Continuation completion, int kind, boolean flag) {
        this.resId = resId;
        this.completion = completion;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public Object invoke(Object target, Object continuation) {
        LauncherDialog dialog = (LauncherDialog) target;
        if (dialog.iconView != null) {
            dialog.iconView.setImageResource(this.resId);
        }
        return kotlin.Unit.INSTANCE;
    }
}
