package app.core;

/** Reports a problem: throwables go to ActivityAndErrorUtils.recordException, anything else to the log. */
public final class ErrorReporter {
    public static void report(Object problem) {
        if (problem instanceof Throwable) {
            ActivityAndErrorUtils.recordException((Throwable) problem);
        } else {
            Logging.logger.log(String.valueOf(problem));
        }
    }
    private ErrorReporter() {}

    public static void report(Throwable error) {
        ActivityAndErrorUtils.recordException(error);
    }
}
