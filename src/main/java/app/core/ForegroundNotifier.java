package app.core;

import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/** Moves a running worker to the foreground: the processor starts it, tasks run on the executor's queue. */
public final class ForegroundNotifier {
    public final ForegroundProcessor processor;
    public final TaskExecutor taskExecutor;

    public ForegroundNotifier(ForegroundProcessor processor, TaskExecutor taskExecutor) {
        this.processor = processor;
        this.taskExecutor = taskExecutor;
    }
}
