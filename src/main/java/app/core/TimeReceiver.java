package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.time.Clock;

/** Broadcast receiver whose kind picks the body; kind 6 keeps a TimeChangeMonitor's time. */
public final class TimeReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public TimeReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (this.kind == 6) {
            TimeChangeMonitor monitor = (TimeChangeMonitor) this.target;
            // A new zone needs a new clock: Clock.systemDefaultZone keeps the zone it was made with.
            if ("android.intent.action.TIMEZONE_CHANGED".equals(intent.getAction())) {
                monitor.clock = Clock.systemDefaultZone();
            }
            monitor.refreshCurrentTime();
            for (int i = monitor.callbacks.items.size() - 1; i >= 0; i--) {
                ((MonitorCallback) monitor.callbacks.items.get(i)).onTimeChanged();
            }
        }
    }
}
