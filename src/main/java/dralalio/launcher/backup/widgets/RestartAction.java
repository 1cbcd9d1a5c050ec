/*
 * Relaunches the app from a dialog button. It takes the context held by the dialog's builder,
 * starts the package's launch intent and finishes that context when it is an Activity.
 */
package dralalio.launcher.backup.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.core.LauncherDialog;

import kotlin.jvm.functions.Function3;

/** Dialog button: kind 3 restarts the launcher (its launch activity, as a new task). */
public final class RestartAction implements Function3 {
    public final int kind;

    public RestartAction(int kind, Object completion) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object button, Object continuation) {
        Context context = ((LauncherDialog) dialog).builder.context;
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            // CLEAR_TASK takes effect only together with NEW_TASK, and the pair removes the old
            // task before the launch activity starts.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
        return kotlin.Unit.INSTANCE;
    }
}
