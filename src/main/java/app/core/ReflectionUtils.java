package app.core;

import android.os.Handler;

public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    /** Runs the task on the shared handler thread. */
    public static void execute(int kind, Runnable task) {
        ((Handler) LauncherHelper.getInstance().target).post(task);
    }
}
