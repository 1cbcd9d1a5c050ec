/*
 * A Scheduler that queues each runnable on the main looper through one Handler; post returns at
 * once, and the runnable runs later on the main thread.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread. */
public final class MainScheduler implements Scheduler {
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void post(Runnable runnable) {
        this.handler.post(runnable);
    }
}
