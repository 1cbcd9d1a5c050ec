/*
 * Coroutine block whose invoke shows an AlertDialog with a title and message taken from the dialog
 * type's resources. Continue reports true and cancel reports false to the result handler, through
 * the button listeners rather than as the block's return value.
 */
package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import dralalio.launcher.R;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Coroutine block that shows a settings dialog and hands the answer to its result handler. */
public final class ShowDialogTask implements Function2 {
    public final AdvancedSettingsScreen screen;
    public final DialogType dialogType;
    public final DialogResultHandler resultHandler;
    public final Continuation completion;
    public final int type;

    public ShowDialogTask(AdvancedSettingsScreen screen, DialogType dialogType, DialogResultHandler resultHandler, Continuation completion, int type) {
        this.screen = screen;
        this.dialogType = dialogType;
        this.resultHandler = resultHandler;
        this.completion = completion;
        this.type = type;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        View view = this.resultHandler.viewRef.get();
        // The handler's view supplies the context while it is still available; otherwise the
        // screen's context is used.
        Context context = view != null ? view.getContext() : this.screen.context;
        // Dismissing the dialog with back or a touch outside fires neither button listener, so
        // onResult is not called in that case.
        new AlertDialog.Builder(context)
                .setTitle(this.dialogType.titleRes)
                .setMessage(this.dialogType.messageRes)
                .setPositiveButton(R.string.button_continue, (dialog, which) -> this.resultHandler.onResult(true))
                .setNegativeButton(R.string.button_cancel, (dialog, which) -> this.resultHandler.onResult(false))
                .show();
        return kotlin.Unit.INSTANCE;
    }
}
