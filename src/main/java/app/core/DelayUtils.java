/*
 * Runs runnables after a delay on one scheduler thread, and passes a hand-written continuation to
 * kotlinx delay. forHandle ignores its handle and always returns the single shared instance, so
 * every caller queues on the same thread.
 */
package app.core;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Runs blocks after a delay. */
public final class DelayUtils {
    private static final DelayUtils DEFAULT = new DelayUtils();
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "delay");
        // A daemon thread does not keep the JVM from exiting while a delayed block is still
        // pending.
        thread.setDaemon(true);
        return thread;
    });

    public static DelayUtils forHandle(Handle handle) {
        return DEFAULT;
    }

    /**
     * The handle is ignored. The returned future can cancel the block before it runs.
     */
    public final ScheduledFuture scheduleOn(long millis, Runnable block, Handle handle) {
        return this.scheduler.schedule(block, millis, TimeUnit.MILLISECONDS);
    }

    /** kotlinx delay for a continuation written out by hand. */
    public static Object delay(long millis, Object continuation) {
        return kotlinx.coroutines.DelayKt.delay(millis, (kotlin.coroutines.Continuation) continuation);
    }
}
