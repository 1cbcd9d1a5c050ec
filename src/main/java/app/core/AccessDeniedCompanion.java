package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import dralalio.launcher.ui.AccessDeniedActivity;

public final class AccessDeniedCompanion {
    /** Opens the access-denied screen; from outside an activity in a new task. */
    public final void start(Context context) {
        Intent intent = new Intent(context, AccessDeniedActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
