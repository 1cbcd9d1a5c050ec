package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public abstract class TaskRunner {
    /** Runs callable on executor; the task gets its result or the exception it threw. */
    public static LoadTask call(Executor executor, Callable callable) {
        LoadTask task = new LoadTask();
        executor.execute(() -> {
            Object result;
            try {
                result = callable.call();
            } catch (Exception e) {
                task.setException(e);
                return;
            }
            task.setResult(result);
        });
        return task;
    }
}
