package app.core;

/** Context of a task; handler gets the failures no one else handled. */
public final class TaskContext {
    public final Thread.UncaughtExceptionHandler handler;

    public TaskContext(Thread.UncaughtExceptionHandler handler) {
        this.handler = handler;
    }
}
