package app.core;

public final class CrashReporter {
    public final CrashReporterCore core;

    public CrashReporter(CrashReporterCore core) {
        this.core = core;
    }
}
