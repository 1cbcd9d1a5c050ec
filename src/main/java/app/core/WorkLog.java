package app.core;

import android.util.Log;

/** WorkManager's logging level (its configuration's default, INFO). */
public final class WorkLog {
    public static int level = Log.INFO;

    private WorkLog() {
    }
}
