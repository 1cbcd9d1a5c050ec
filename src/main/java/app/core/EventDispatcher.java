/*
 * Runs listener calls on the main thread: dispatch posts one Runnable through a Handler on the
 * main Looper, and that Runnable passes the event and its source to each listener in list order.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

public final class EventDispatcher {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void post(Runnable event) {
        this.handler.post(event);
    }

    /**
     * Copy-on-write, so adding or removing a listener while a posted loop runs leaves that loop's
     * snapshot unchanged.
     */
    public final java.util.List<java.util.function.BiConsumer<LauncherEvent, Object>> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Hands event and its source to the listeners on the main thread. */
    public void dispatch(LauncherEvent event, Object source) {
        this.post(() -> {
            for (java.util.function.BiConsumer<LauncherEvent, Object> listener : this.listeners) {
                listener.accept(event, source);
            }
        });
    }
}
