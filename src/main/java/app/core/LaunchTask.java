package app.core;

import kotlinx.coroutines.CoroutineScope;

/** Work to run once in a coroutine of job (the owner's scope). */
public final class LaunchTask {
    public final CoroutineScope job;
    public final Runnable action;

    public LaunchTask(CoroutineScope job, Runnable action) {
        this.job = job;
        this.action = action;
    }
}
