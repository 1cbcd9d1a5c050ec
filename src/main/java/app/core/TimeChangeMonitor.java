/*
 * Tracks local wall-clock time for a lifecycle owner and tells callbacks when monitoring starts.
 * The constructor seeds currentTime and adds this object as a lifecycle listener. onStart
 * registers a receiver for minute ticks, manual time changes and time zone changes, refreshes
 * currentTime and notifies callbacks once; onStop unregisters the receiver and re-arms that
 * notification. refreshCurrentTime converts the clock's instant to local time using the offset
 * that applies at that instant.
 */
package app.core;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.time.Clock;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class TimeChangeMonitor implements LifecycleListener, TimeSource {
    public static final TimeChangeMonitorCompanion Companion = new TimeChangeMonitorCompanion();
    public final Context context;
    public final CallbackList callbacks;
    public volatile Clock clock;
    public final Handler mainHandler;
    public final TimeReceiver timeReceiver;
    public LocalDateTime currentTime;
    public boolean receiverRegistered;
    public boolean dispatched;

    public TimeChangeMonitor(Context context, DismissCallback parent) {
        super();
        this.context = context;
        this.callbacks = new CallbackList();
        this.clock = Clock.systemDefaultZone();
        // An epoch placeholder keeps the field from being null, and refreshCurrentTime below
        // replaces it straight away.
        this.currentTime = LocalDateTime.ofEpochSecond(0L, 0, ZoneOffset.UTC);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.timeReceiver = new TimeReceiver(6, this);
        this.refreshCurrentTime();
        ((DismissHost) parent).lifecycle.registry.addListener(this);
    }

    @Override
    public final void onStart() {
        if (!this.receiverRegistered) {
            this.receiverRegistered = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.TIME_TICK");
            filter.addAction("android.intent.action.TIME_SET");
            filter.addAction("android.intent.action.TIMEZONE_CHANGED");
            ReceiverHelper.registerReceiver(this.context, this.timeReceiver, filter, null, this.mainHandler);
            // Clock.systemDefaultZone fixes its zone when it is created, so building a fresh clock
            // picks up a zone that changed while the monitor was stopped.
            this.clock = Clock.systemDefaultZone();
        }

        this.refreshCurrentTime();
        // The dispatched flag limits notification to once per start, until onStop clears the flag.
        if (!this.dispatched) {
            this.dispatched = true;
            ArrayList list = this.callbacks.items;
            // Notify registered callbacks, most recently added first.
            for (int i = list.size() - 1; i >= 0; i--) {
                ((MonitorCallback) list.get(i)).onMonitorStarted();
            }
        }
    }

    @Override
    public final void onStop() {
        // unregisterReceiver throws for a receiver that is not registered, so this flag protects
        // repeated onStop calls.
        if (this.receiverRegistered) {
            this.context.unregisterReceiver(this.timeReceiver);
            this.receiverRegistered = false;
        }

        if (this.dispatched) {
            this.dispatched = false;
        }
    }

    public final void refreshCurrentTime() {
        Instant currentInstant = this.clock.instant();
        // The offset is taken for this instant, so daylight saving time is applied; for example,
        // epoch second 0 in a zone at +01:00 gives 1970-01-01T01:00.
        this.currentTime = LocalDateTime.ofEpochSecond(currentInstant.getEpochSecond(), currentInstant.getNano(), this.clock.getZone().getRules().getOffset(currentInstant));
    }

    public final int getUtcOffsetSeconds() {
        Duration.Companion companion = TimeSpan.companion;
        return (int) TimeSpan.inWholeSeconds(DurationKt.toDuration(ZoneId.systemDefault().getRules().getOffset(Instant.now()).getTotalSeconds(), DurationUnit.SECONDS));
    }
}
