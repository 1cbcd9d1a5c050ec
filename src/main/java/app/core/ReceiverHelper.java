package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;

public final class ReceiverHelper {
    private ReceiverHelper() {
    }

    /** Registers a receiver of system broadcasts, not exported to other apps from API 33 on. */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, Handler handler) {
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, permission, handler, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter, permission, handler);
        }
    }
}
