package app.core;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

/** The block run in a ScopedTask's context (kind 7): the task's run with its block, while the caller's job is active. */
public final class ScopedTaskLambda implements Function2<Object, Continuation<Object>, Object> {
    public final ScopedTask task;
    public final TaskBlock block;
    public final Job job;
    public final Object extra;
    public final int kind;

    public ScopedTaskLambda(ScopedTask task, TaskBlock block, Job job, Object extra, int kind) {
        this.task = task;
        this.block = block;
        this.job = job;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> continuation) {
        if (this.job != null && !this.job.isActive()) {
            throw new CancellationException("The calling job is no longer active");
        }
        return this.task.run(this.block, continuation);
    }
}
