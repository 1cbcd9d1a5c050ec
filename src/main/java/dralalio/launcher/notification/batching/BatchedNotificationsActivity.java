package dralalio.launcher.notification.batching;

import android.app.Activity;

/** Shows the notifications held back for the next batch. */
public final class BatchedNotificationsActivity extends Activity {
    public static final int DEFAULT_STATE = 0;
}
