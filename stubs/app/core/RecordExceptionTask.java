// Part of the crash-report stand-in (see CrashReporter): records one reported exception.
package app.core;

public final class RecordExceptionTask implements Runnable {
    public final CrashReporterCore core;
    public final Throwable throwable;

    public RecordExceptionTask(CrashReporterCore core, Throwable throwable) {
        this.core = core;
        this.throwable = throwable;
    }

    @Override
    public void run() {
        this.core.recorded.add(this.throwable);
    }
}
