/*
 * Coroutine task that hands each failure to FailureReporter with its task context and always
 * returns true.
 */
package app.core;

public class LoggingErrorHandler extends CoroutineTask {
    @Override
    public final boolean handleFailure(Throwable th) {
        FailureReporter.report(taskContext, th);
        return true;
    }

    public LoggingErrorHandler(TaskContext context, boolean active) {
        super(context, active);
    }
}
