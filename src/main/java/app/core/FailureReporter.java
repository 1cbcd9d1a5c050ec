package app.core;

public abstract class FailureReporter {
    /** Hands the failure to the context's handler, else to the thread's uncaught-exception handler. */
    public static void report(TaskContext context, Throwable th) {
        Thread.UncaughtExceptionHandler handler = context.handler;
        Thread thread = Thread.currentThread();
        if (handler == null) {
            handler = thread.getUncaughtExceptionHandler();
        }
        handler.uncaughtException(thread, th);
    }
}
