/*
 * Runnable that brings this app's home activity to the front by sending a home intent limited to
 * its own package.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

/** Work posted to a scheduler; kind 19 brings the launcher's home screen to the front. */
public final class DeferredCall implements Runnable {
    public final int kind;
    public final Scheduler scheduler;
    public final Context context;

    public DeferredCall(int kind, Scheduler scheduler, Context context) {
        this.kind = kind;
        this.scheduler = scheduler;
        this.context = context;
    }

    @Override
    public final void run() {
        // setPackage keeps other home apps from answering the intent. FLAG_ACTIVITY_NEW_TASK is
        // needed because the context may not be an activity.
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .setPackage(this.context.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityAndErrorUtils.startActivitySafely(home, this.context, null);
    }
}
