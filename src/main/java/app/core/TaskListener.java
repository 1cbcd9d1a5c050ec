package app.core;

import java.util.concurrent.CountDownLatch;

/** Counts its latch down on any outcome of a task. */
public final class TaskListener {
    public final int kind;
    public final Object payload;

    public TaskListener(int kind) {
        this.kind = kind;
        this.payload = new CountDownLatch(1);
    }

    public final void onOutcome(LoadTask task) {
        ((CountDownLatch) this.payload).countDown();
    }
}
