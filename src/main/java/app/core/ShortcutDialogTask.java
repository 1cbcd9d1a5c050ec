/*
 * Function2 callback that gets the dialog as its first argument and casts it to LauncherDialog;
 * kind and completion are stored but not read by invoke.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Puts the shortcut's icon into its dialog's icon view. */
public final class ShortcutDialogTask implements Function2 {
    public final LauncherItem item;
    public final DialogBuilder builder;
    public final Continuation completion;
    public final int kind;

    public ShortcutDialogTask(LauncherItem item, DialogBuilder builder, Continuation completion, int kind) {
        this.item = item;
        this.builder = builder;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object target, Object continuation) {
        LauncherDialog dialog = (LauncherDialog) target;
        // When the dialog has no icon view or the item has no drawable, nothing is set, so the
        // call does not fail.
        if (dialog.iconView != null && this.item.icon != null) {
            dialog.iconView.setImageDrawable(this.item.icon);
        }
        return kotlin.Unit.INSTANCE;
    }
}
