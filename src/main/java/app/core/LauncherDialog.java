/*
 * Per-dialog handle built from a DialogBuilder, which copies the builder's tag and context at
 * construction. dialog, customView and iconView are mutable and start null, so dismiss throws
 * NullPointerException until dialog is assigned.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

/** A shown alert dialog: what its button and content callbacks receive. */
public final class LauncherDialog {
    public final DialogBuilder builder;
    public final String tag;
    public final Context context;
    public AlertDialog dialog;
    public View customView;
    public ImageView iconView;

    public LauncherDialog(DialogBuilder builder) {
        this.builder = builder;
        this.tag = builder.dialogParams.tag;
        this.context = builder.context;
    }

    public final void dismiss() {
        this.dialog.dismiss();
    }
}
